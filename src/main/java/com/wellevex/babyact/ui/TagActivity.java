/*
 * Lets the user pick one or more tags and returns the chosen ones to the caller. getAllTags
 * fetches the tag list behind a loading dialog and fills the flow layout when the response has
 * error code 0. The select listener stores the current selected positions in labelPos. The
 * complete button maps those positions to ids and names through mTags. The result carries the ids
 * as an int array and the names joined with commas, as RESULT_OK.
 */
package com.wellevex.babyact.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.BaseActivity;
import com.wellevex.babyact.bean.RequestResponse;
import com.wellevex.babyact.bean.Tag;
import com.wellevex.babyact.dialog.LoadingDialog;
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.net.callback.ErrorCallBack;
import com.wellevex.babyact.net.resquest.AllTagRequest;
import com.wellevex.babyact.tools.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.infinite.tag.FlowLayout;
import com.infinite.tag.TagAdapter;
import com.infinite.tag.TagFlowLayout;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;

public class TagActivity extends BaseActivity {


    private TagFlowLayout mTagLayout;
    private List<Tag> mTags;
    private Integer[] labelPos;
    private TextView txtComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request starts after super.onCreate, so the views it fills must already be found.
        getAllTags();
    }

    @Override
    protected void findViewById() {
        mTagLayout = (TagFlowLayout) findViewById(R.id.tagLayout);
        txtComplete = (TextView) findViewById(R.id.txt_complete);

    }

    private void getAllTags() {
        AllTagRequest.requestTags(new LoadingDialog(this), new ErrorCallBack() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                Type type = new TypeToken<RequestResponse<List<Tag>>>() {
                }.getType();
                RequestResponse<List<Tag>> response = JsonHelper.jsonToObject(json, type);

                // Only error code 0 fills the layout; a failed parse or any other code leaves it
                // empty.
                if (response != null && response.getErrCode() == 0) {
                    List<Tag> tags = response.getData();
                    // Kept so that selected positions can later be turned back into tags.
                    mTags = tags;
                    mTagLayout.setAdapter(new TagAdapter<Tag>(tags) {
                        @Override
                        public View getView(FlowLayout parent, int position, Tag t) {
                            // Passing the parent with attachToRoot false lets the item use the
                            // layout's params without being added twice.
                            View view = LayoutInflater.from(TagActivity.this).inflate(R.layout.item_tag, mTagLayout, false);
                            TextView txt = (TextView) view.findViewById(R.id.txt);
                            txt.setText(t.getTagName());
                            return view;
                        }
                    });
                }
            }
        });
    }


    @Override
    protected void setListener() {
        mTagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Log.e("on selected", selectPosSet + "");
                // Each callback replaces labelPos with the full current selection, so an emptied
                // selection gives length 0 and fails the check below.
                labelPos = selectPosSet.toArray(new Integer[0]);
            }
        });

        txtComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (labelPos == null || labelPos.length == 0) {
                    ToastUtil.show("至少选择一个标签");

                } else {
                    int[] labelIds = new int[labelPos.length];
                    StringBuffer sbNames = new StringBuffer();
                    for (int i = 0; i < labelPos.length; i++) {
                        // Positions index into mTags. For example, with tags A (id 5), B and C (id
                        // 9) and positions {0, 2}, the ids become [5, 9] and the names "A,C", in
                        // the set's iteration order.
                        labelIds[i] = mTags.get(labelPos[i]).getId();
                        sbNames.append(mTags.get(labelPos[i]).getTagName());
                        // The comma goes between names only, so there is none after the last one.
                        if (i != labelPos.length - 1) {
                            sbNames.append(",");
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("labelIds", labelIds);
                    intent.putExtra("labelNames", String.valueOf(sbNames));
                    setResult(RESULT_OK, intent);
                    finish();

                }
            }

        });

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.a_activity_tag;
    }

    @Override
    protected String getTitleName() {
        return "商家申请入住";
    }


}
