/*
 * A centred, untitled exit-confirmation dialog whose layout, size and button wiring are applied in
 * onCreate, so its listeners must be set before it is first shown. The no button cancels the
 * dialog, and the yes button runs the listener given to setPositiveListener. An optional
 * ExitDialogListener is told of start and stop after the framework's own handling.
 */
package com.weltaria.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.weltaria.common.R;
import com.weltaria.common.utils.CommonUtil;

public class ExitDialog extends Dialog {

    private ExitDialogListener lifecycleListener;
    private View.OnClickListener positiveListener;

    public ExitDialog(Context context, int theme) {
        super(context, theme);
    }

    private void setupWindow(Context context) {
        // The no-title feature is requested before setContentView because Android requires window
        // features to be set before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.com_exit_dialog);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // Width and height are in dp; CommonUtil.dip2px turns them into pixels for the current
        // display.
        int w = 280;
        int h = 200;

        params.width = CommonUtil.dip2px(context, w);
        params.height = CommonUtil.dip2px(context,  h);
        params.dimAmount = 0.8f;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);

        // Checked once, at creation, so a listener set after onCreate has run is never attached to
        // the yes button.
        if (positiveListener!=null){
            View exitView=findViewById(R.id.com_exit_submityes_btn);
            exitView.setOnClickListener(positiveListener);
        }

        View noView=findViewById(R.id.com_exit_submitno_btn);
        noView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setLifecycleListener(ExitDialogListener lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow(getContext());
    }

    /**
     * The listener is called only after Dialog's own start handling has finished, and onStop
     * follows the same order.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (lifecycleListener != null) {
            lifecycleListener.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (lifecycleListener != null) {
            lifecycleListener.onStop();
        }
    }

    public void setPositiveListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    @Override
    public void show() {
        super.show();
    }
}
