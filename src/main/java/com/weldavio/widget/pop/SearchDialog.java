/*
 * Search input dialog pinned to the top of the screen that reports the trimmed query through a
 * GeneralV<String> when the keyboard's search action fires. Construction calls showDialog.
 * showDialog sizes the window, inflates the layout, wires the dismiss, clear and cancel views and
 * shows the dialog. A TextWatcher toggles the clear icon as the text changes.
 */
package com.weldavio.widget.pop;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.utils.ScreenUtils;

/**
 * des: (搜索框弹窗)
 */
public class SearchDialog extends Dialog {

    private Activity activity;
    private GeneralV<String> listener;
    private EditText search_edit;
    private ImageView search_del_icon;
    private TextView dis_tv;

    /**
     * setHint works only after this point, because search_edit is found inside showDialog.
     */
    public SearchDialog(Activity activity,GeneralV<String> listener) {
        super(activity, R.style.MyDialogSearchStyle);
        this.activity = activity;
        this.listener = listener;
        showDialog();
    }

    public void setHint(String hint) {
        search_edit.setHint(hint);
    }

    public void disDialog() {
        super.dismiss();
    }

    public void showDialog() {
        // The TOP gravity set just below overrides this BOTTOM.
        getWindow().setGravity(Gravity.BOTTOM);
        Window window = getWindow();
        window.setGravity(Gravity.TOP);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width =WindowManager.LayoutParams.MATCH_PARENT;
        // Height is the screen height minus the status bar height plus 1130 pixels; a 1920 screen
        // with a 60 status bar gives 2990.
        attr.height = ScreenUtils.getScreenHeight(activity)- ScreenUtils.getStatusHeight(activity)+1130;
        window.setAttributes(attr);


        // Views are looked up only after setContentView; the steps above touch only the window.
        setContentView(R.layout.pop_search);
        search_edit = findViewById(R.id.search_edit);
        dis_tv = findViewById(R.id.cancel);
        search_del_icon = findViewById(R.id.search_del_icon);
        View dis_v = findViewById(R.id.dismiss_v);

        dis_v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchDialog.this.dismiss();
            }
        });



        search_edit.setFocusable(true);
        search_edit.setFocusableInTouchMode(true);
        search_edit.requestFocus();
        search_edit.addTextChangedListener(new EditChangedListener());
        // On the search action the trimmed text goes to the listener and the dialog closes; other
        // actions are ignored. Returning false lets default editor handling continue.
        search_edit.setOnEditorActionListener((v, actionId, event) -> {

            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                if (listener != null) {
                    listener.backData(search_edit.getText().toString().trim());
                }
                disDialog();
            }
            return false;
        });

        // Empties the field and hides the icon directly.
        search_del_icon.setOnClickListener(v -> {
            search_edit.setText("");
            search_del_icon.setVisibility(View.GONE);
        });

        dis_tv.setOnClickListener(v -> disDialog());

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        show();
    }

    class EditChangedListener implements TextWatcher {
        private CharSequence textBefore;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            textBefore = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Relies on beforeTextChanged having run first, since textBefore starts null; a
            // non-zero length shows the clear icon and zero hides it.
            if (textBefore.length() > 0) {
                search_del_icon.setVisibility(View.VISIBLE);
            } else {
                search_del_icon.setVisibility(View.GONE);
            }
        }
    }
}
