// Stand-in for the ChinaPay SDK's payment screen, which no registry serves: it pays nothing, records "not paid" and closes.
package com.chinapay.mobilepayment.activity;

import android.app.Activity;
import android.os.Bundle;

import com.chinapay.mobilepayment.global.ResultInfo;
import com.chinapay.mobilepayment.utils.Utils;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setResultInfo(new ResultInfo(ResultInfo.NOT_PAID));
        setResult(RESULT_CANCELED);
        finish();
    }
}
