/*
 * Mutable holder for an id and three text fields. The text fields start null when the no-argument
 * constructor is used.
 */
package com.privelor.test.model;

public class Item {

	int id;
	String title = null;
	String subtitle = null;
	String detail = null;
	
	public Item(){
		
	}

	public Item(int id, String title, String subtitle, String detail){
		this.id = id;
		this.title = title;
		this.subtitle = subtitle;
		this.detail = detail;
	}

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return this.title;
	}

	public void setSubtitle(String subtitle){
		this.subtitle = subtitle;
	}

	public String getSubtitle(){
		return this.subtitle;
	}

	public void setDetail(String detail){
		this.detail = detail;
	}

	public String getDetail(){
		return this.detail;
	}

    @Override
    public String toString() {
        return title;
    }
	
}
