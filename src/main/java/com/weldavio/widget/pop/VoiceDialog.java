/*
 * Builds and shows a bottom-anchored voice input dialog in its constructor, then switches it
 * between three looks: listening (setStartState), in progress (setDoingState) and not recognised
 * (setEndState). Each state method only toggles views and the top line's text and colour. Tapping
 * the microphone icon, which only the end state shows, returns the dialog to listening and reports
 * an empty string through the setOnClick callback.
 */
package com.weldavio.widget.pop;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.widget.voice_line.VoiceLineView;

public class VoiceDialog {
    private Activity activity;
    private Dialog notifyDialog;
    VoiceLineView voice_line;
    ImageView voice_im;
    TextView top_tip_tv;
    TextView talk_tips_tv;

    public VoiceDialog(Activity activity) {
        this.activity = activity;
        showDialog();
    }

    GeneralV<String> backMsg;

    /**
     * Returns this so the call can be chained right after the constructor.
     */
    public VoiceDialog setOnClick(GeneralV<String> backMsg) {
        this.backMsg = backMsg;
        return this;
    }

    /**
     * Replaces any earlier dismiss listener. It fires however the dialog closes: disDialog, the
     * close icon, the back key or an outside touch.
     */
    public void setDisOnClick(GeneralV<DialogInterface> back) {
        notifyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                back.backData(dialogInterface);
            }
        });
    }

    public void disDialog() {
        notifyDialog.dismiss();
    }

    public void showDialog() {
        notifyDialog = new Dialog(activity, R.style.MyDialogStyle);
        notifyDialog.getWindow().setGravity(Gravity.BOTTOM);
        Window window = notifyDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Zero decor padding together with a MATCH_PARENT width lets the dialog span the full
        // screen width along the bottom edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        notifyDialog.setContentView(R.layout.pop_voice);
        notifyDialog.findViewById(R.id.del_im).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disDialog();
            }
        });
        top_tip_tv = notifyDialog.findViewById(R.id.top_tip_tv);
        voice_im = notifyDialog.findViewById(R.id.voice_im);
        voice_line = notifyDialog.findViewById(R.id.voice_line);
        voice_im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback, tapping the icon does nothing and the dialog stays in its
                // current state.
                if (backMsg != null) {
                    setStartState();
                    backMsg.backData("");
                }

            }
        });
        talk_tips_tv = notifyDialog.findViewById(R.id.talk_tips_tv);
        // backMsg is still null during construction, so this first setStartState fires no
        // callback.
        setStartState();
        notifyDialog.setCancelable(true);
        notifyDialog.setCanceledOnTouchOutside(true);
        notifyDialog.show();
    }

    /**
     * Resets the hint and prompt text and hides the microphone icon while the voice line shows.
     * When a callback is set, it also reports an empty string.
     */
    public void setStartState() {
        talk_tips_tv.setText(Html.fromHtml("<font color='#333333'>你可以试试这样说：</font><font color='#888888'> 张三   13345678765   河北省某某市某某区某某街道</font>"));
        top_tip_tv.setText("请说，我在聆听...");
        top_tip_tv.setTextColor(activity.getResources().getColor(R.color.font_black));
        if (backMsg != null) {
            backMsg.backData("");
        }
        talk_tips_tv.setVisibility(View.VISIBLE);
        voice_im.setVisibility(View.GONE);
        voice_line.setVisibility(View.VISIBLE);
    }

    /**
     * Only hides the hint and greys the prompt. The prompt text stays whatever was last set, for
     * example by setTop_tip_tv.
     */
    public void setDoingState() {
        talk_tips_tv.setVisibility(View.GONE);
        voice_im.setVisibility(View.GONE);
        voice_line.setVisibility(View.VISIBLE);
        top_tip_tv.setTextColor(activity.getResources().getColor(R.color.font_gray_xx));
    }

    /**
     * Shows the microphone icon so the user can retry, and turns the prompt red.
     */
    public void setEndState() {
        talk_tips_tv.setVisibility(View.VISIBLE);
        voice_im.setVisibility(View.VISIBLE);
        voice_line.setVisibility(View.GONE);
        top_tip_tv.setText("未能识别，请点击麦克风重试");
        top_tip_tv.setTextColor(activity.getResources().getColor(R.color.red));
    }

    public void setTop_tip_tv(String string) {
        top_tip_tv.setText(string);

    }

    public void setShareFavoritesIm(int id) {
        Drawable img = activity.getResources().getDrawable(id);
        img.setBounds(0,0,img.getMinimumWidth(),img.getMinimumHeight());
    }
}
