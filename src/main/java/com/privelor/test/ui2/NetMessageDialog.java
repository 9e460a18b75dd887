/*
 * Shows a one-time offer dialog with a download button and a decline button, whose listeners set
 * msg1_donotshow in the "netmsg" preferences. Once that flag is true, show does nothing.
 * Dismissing the dialog without pressing a button leaves the flag false, so the offer appears
 * again on the next call.
 */
package com.privelor.test.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NetMessageDialog {
    /**
     * setContext must run before any other call, because getPrefs, the dialog and the download
     * listener all read this field.
     */
    static Context context = null;

    public static void setContext(Context context)
    {
        NetMessageDialog.context = context;
    }

    public static boolean isDoNotShow()
    {
       return NetMessageDialog.getPrefs().getBoolean("msg1_donotshow", false);
    }

    public static void show()
    {
        if (!NetMessageDialog.getPrefs().getBoolean("msg1_donotshow", false)) {
            // This editor is passed to both button listeners, which set the flag and commit it
            // when clicked.
            SharedPreferences.Editor editor = NetMessageDialog.getPrefs().edit();
            final Dialog dialog = new Dialog(context);
            dialog.setTitle("Трёхзначные цифры");

            LinearLayout ll = new LinearLayout(context);
            ll.setOrientation(LinearLayout.VERTICAL);

            TextView tv = new TextView(context);
            String message = "Предлагаем вам попробовать наше новое приложение: \n\nЗначение трёхзначных цифр (000, 111, 222, 333 и т.д.)";
            tv.setText(message);
            tv.setPadding(10, 14, 10, 14);
            tv.setTextSize(18.0F);
            ll.addView(tv);

            // offer to download the app
            Button b1 = new Button(context);
            b1.setText("Скачать из Google Play");
            b1.setOnClickListener(new NetMessageDownloadListener(editor, dialog));
            ll.addView(b1);

            Button b3 = new Button(context);
            b3.setText("Нет, спасибо");
            b3.setOnClickListener(new NetMessageNoThanksListener(editor, dialog));
            ll.addView(b3);

            dialog.setContentView(ll);
            dialog.show();
        }
    }

    private static SharedPreferences getPrefs()
    {
        // Mode 0 is Context.MODE_PRIVATE.
        return NetMessageDialog.context.getSharedPreferences("netmsg", 0);
    }
}
