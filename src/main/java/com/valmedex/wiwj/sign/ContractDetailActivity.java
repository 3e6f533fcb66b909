/*
 * Shows a web page inside a WebView under a title bar, and lets the title bar's left image close
 * the screen.
 */
package com.valmedex.wiwj.sign;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.api.HostManager;
import com.valmedex.wiwj.base.BaseActivity;

public class ContractDetailActivity extends BaseActivity{
    @Override
    protected void addToList() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find no views and
        // the casts and setters fail.
        setContentView(R.layout.contract_detail);
        WebView webView = (WebView) findViewById(R.id.wv_detail);
        ImageView left = (ImageView) findViewById(R.id.iv_title_left);
        TextView middle = (TextView) findViewById(R.id.tv_title_middle);
        middle.setText("合同条款");
        String url = "http://203.0.113.10:8080/contract/contract.html";
        // The fixed URL goes through HostManager.swapHost first, and whatever string that returns
        // is what the WebView loads.
        webView.loadUrl(HostManager.swapHost(url));

        TextView tv_agree = (TextView) findViewById(R.id.tv_agree);
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends only this activity, so the screen below it on the back stack shows again.
                finish();
            }
        });
    }

}
