/*
 * Shows one of four agreement pages in a WebView. The "name" extra picks the page and also becomes
 * the screen title.
 */
package com.wellevex.babyact.ui;

import android.webkit.WebView;

import com.wellevex.babyact.AppDataHttpHome;
import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.BaseActivity;

public class ProtocolActivity extends BaseActivity {
    private WebView protocol_webview;
    String name;
    @Override
    protected void findViewById() {
        name = getIntent().getExtras().getString("name");
        protocol_webview = (WebView)findViewById(R.id.protocol_webview);
    }

    @Override
    protected void setListener() {
// Only three names are matched exactly; any other value, including a different spelling, loads the
// fourth page.
if(name.equals("达人入驻协议")){
    protocol_webview.loadUrl(AppDataHttpHome.httpHome + "/app/darenxieyi.htm");
}else if(name.equals("商家入驻协议")){
    protocol_webview.loadUrl(AppDataHttpHome.httpHome + "/app/shangjiaxieyi.htm");
}else if(name.equals("服务条款")){
    protocol_webview.loadUrl(AppDataHttpHome.httpHome + "/app/yonghuxieyi.htm");
}else{
    protocol_webview.loadUrl(AppDataHttpHome.httpHome + "/app/yinsizhengce.htm");
}
    }

    @Override
    protected int getLayoutRes() {
        // name is read here as well as in findViewById, so whichever of the two runs first sets
        // it.
        name = getIntent().getExtras().getString("name");
        return R.layout.layout_protocol_webview;
    }

    @Override
    protected String getTitleName() {
        return name;

    }
}
