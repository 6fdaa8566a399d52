/*
 * Loads the full list of activity categories from the server once and opens a category screen when
 * one is tapped. onCreateView builds the list, binds an adapter over mList and turns off both pull
 * gestures, so the list changes only through the one request started in onActivityCreated. That
 * request's callback refills mList and notifies the adapter. A tap reads the ClassificationItem
 * back from the adapter and passes its name and id to SpecificClassificationActivity.
 */
package com.wellevex.babyact.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.SpecificClassificationActivity;
import com.wellevex.babyact.adapter.ClassificationAdapter;
import com.wellevex.babyact.bean.ClassificationItem;
import com.wellevex.babyact.bean.RequestResponse;
import com.wellevex.babyact.constant.ServerIntf;
import com.wellevex.babyact.fragment.BaseFragment;
import com.wellevex.babyact.view.ExListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ClassificationFragment extends BaseFragment {

    private ExListView lv;
    private ClassificationAdapter mAdapter;

    /**
     * Backing list shared with mAdapter. The callback clears and refills it in place, so the
     * adapter keeps the same reference and needs only notifyDataSetChanged.
     */
    private List<ClassificationItem> mList = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_classification,null);
        findViewById(v);

        mAdapter = new ClassificationAdapter(mList,getActivity().getApplicationContext());
        lv.setAdapter(mAdapter);
        // Pull-down and pull-up are both turned off below, so no gesture ever reloads this list;
        // the only load is the request from onActivityCreated.
        lv.refreshComplete();
        lv.setPullUpEnable(false);
        lv.setPullDownEnable(false);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClassificationItem item = (ClassificationItem) parent.getItemAtPosition(position);
                Intent i = new Intent(getActivity(),SpecificClassificationActivity.class);
                // The category name goes under the extra "key" and its id under "id"; the
                // receiving activity must read the same keys.
                i.putExtra("key",item.getName());
                i.putExtra("id",item.getId());
                startActivity(i);
            }
        });
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so lv and mAdapter already exist when the response arrives.
        requestClassifications();
    }

    private void requestClassifications(){
        // No page or size is sent, so the whole category list arrives in a single response.
        RequestParams rp = WellevexApp.getInstance().getRequestParams("");
        HttpUtils utils = new HttpUtils(mTimeOut);
        HttpHandler<String> handler = utils.send(HttpRequest.HttpMethod.POST, ServerIntf.ACTIVITY_CLASSIFICATION_LIST, rp, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                LogUtils.e(json);

                final Type type = new TypeToken<RequestResponse<List<ClassificationItem>>>(){}.getType();
                Gson gson = new Gson();

                // A parse or fill failure is caught and dropped, and the list keeps what it showed
                // before.
                try{
                    RequestResponse<List<ClassificationItem>> response = gson.fromJson(json,type);
                    if(null != response){
                        // errCode 0 means success. The list is cleared before the new items are
                        // added, so a repeated call replaces entries rather than duplicating them.
                        // Any other code goes to the inherited processError with the server
                        // message, and the list is left unchanged.
                        if(response.getErrCode()==0){
                            List<ClassificationItem> temp = response.getData();
                            mList.clear();
                            mList.addAll(temp);
                            mAdapter.notifyDataSetChanged();
                        }else{
                            processError(response.getErrCode(),response.getMsg());
                        }
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure(HttpException exception, String msg) {

            }
        });
        // The handler is kept in the inherited mHttpHandlers collection together with this
        // fragment's other requests.
        mHttpHandlers.add(handler);
    }

    private void findViewById(View view){
        lv = (ExListView) view.findViewById(R.id.lv);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
