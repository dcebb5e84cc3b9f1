/*
 * Runs a camera QR scanner and routes each decoded string. A code containing pc_id is parsed and
 * sent to the scan presenter, and a code containing integralMall opens the points screen. Any
 * other code is rejected. The scanner view is started in init and again on every resume, stopped
 * in onStop and released in onDestroy. The presenter answers through loginScan, which forwards the
 * stored pc_id to ScanLoginAct, or through loginFail, which shows the message and resumes
 * spotting.
 */
package com.weldavio.ui.home.AcanAct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.tencent.mm.opensdk.utils.Log;
import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.ui.mine.points.PointsAct;
import com.weldavio.ui.p.ScanP;
import com.weldavio.ui.v.ScanV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;

import java.util.List;

public class ScanAct extends BaseAct implements ScanV, QRCodeView.Delegate {
    /**
     * Created in init and used by onScanQRCodeSuccess to submit a parsed pc_id.
     */
    ScanP scanP;

    @BindView(R.id.zxingview)
    QRCodeView zxingview;

    /**
     * Compared in onActivityResult to pick the gallery-result branch.
     */
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;

    /**
     * Set by onScanQRCodeSuccess and read later in loginScan, after the presenter answers; each
     * accepted scan overwrites it.
     */
    String pc_id;

    @Override
    protected BasePresenter initPresenter() {
        return scanP;
    }

    @Override
    protected void onResume() {
        // The camera, scan rect and spotting are restarted here because onStop stops the camera.
        super.onResume();
        zxingview.startCamera();
        zxingview.showScanRect();
        zxingview.startSpot();
    }

    @Override
    protected void onStop() {
        zxingview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view before the activity is torn down.
        zxingview.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        scanP = new ScanP(getAct());
        // Routes decode results and camera errors to this activity's Delegate callbacks before
        // spotting begins.
        zxingview.setDelegate(this);
        zxingview.startCamera();
        zxingview.showScanRect();
        zxingview.startSpot();

        new TitleBar(getAct())
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .setTitleText("二维码")
                .isCenterTitleBold(true)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void $Click(View view) {

    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }

    @Override
    public void net_fail(int bug) {

    }

    @Override
    public void succeed(List list) {

    }

    @Override
    public void fail(String msg) {

        // Unlike the rejection branches, this does not call startSpot.
        ToastUtil.showMessage(getAct(), msg);
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_scan;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void onScanQRCodeSuccess(String result) {

        Log.e("返回的扫描数据：：：", result);

        // Example: "a?pc_id=42" splits into "a?" and "42", so pc_id becomes "42". Text after the
        // marker is kept as is, so "pc_id=7&x=1" gives "7&x=1". A result with "pc_id" but no "="
        // after it yields one part and is rejected.
        if (result.contains("pc_id")) {

            String[] parts = result.split("pc_id=");
            if (parts.length < 2) {
                ToastUtil.showMessage(getAct(), "二维码不正确");
                zxingview.startSpot();
                return;
            }
            pc_id = parts[1];
            // The presenter reports back through loginScan or loginFail.
            scanP.getScanToPc(pc_id);
        } else if (result.contains("integralMall")) {
            mStartActivity(PointsAct.class, null);
            finish();
        } else {
            ToastUtil.showMessage(getAct(), "二维码不正确");
            // Restarts spotting so another code can be scanned.
            zxingview.startSpot();
        }


    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Toast.makeText(this, "相机打开失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * 扫一扫震动提醒
     */
    private void vibrator() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    /**
     * The anonymous AsyncTask holds a reference to this activity, which the lint suppression
     * covers.
     */
    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        zxingview.showScanRect();
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY) {
                // Decoding runs off the main thread in doInBackground, and onPostExecute shows the
                // outcome on the main thread. The decoded text is only toasted and never goes
                // through the pc_id handling.
                new AsyncTask<Void, Void, String>() {
                    @Override
                    protected String doInBackground(Void... params) {
                        return QRCodeDecoder.syncDecodeQRCode("1");
                    }

                    @Override
                    protected void onPostExecute(String result) {
                        if (TextUtils.isEmpty(result)) {
                            Toast.makeText(ScanAct.this, "未发现二维码", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ScanAct.this, result, Toast.LENGTH_SHORT).show();
                        }
                    }
                }.execute();
            }
        }
    }

    @Override
    public void loginScan(String message) {

        // The message is ignored. pc_id is passed under the key that ScanLoginAct reads, and the
        // scanner then finishes.
        Bundle bundle = new Bundle();
        bundle.putString("pc_id", pc_id);
        mStartActivity(ScanLoginAct.class, bundle);
        finish();
    }

    @Override
    public void loginFail(String message) {

        LogUtils.e(message);
        Toast.makeText(getAct(), message, Toast.LENGTH_LONG).show();
        // Resumes spotting so the user can scan again after a rejected login.
        zxingview.startSpot();
    }
}
