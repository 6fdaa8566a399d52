/*
 * Sends three kinds of application (expert, merchant and kindergarten) plus the expert edit as
 * POST requests through XUtilsHelper. Each method builds one helper from an endpoint constant in
 * ResquestUrl, sets form parameters, attaches any files as named parts and then calls sendRequest.
 * The two expert methods take a ready parameter map from the caller. The merchant and kindergarten
 * methods build the map from typed arguments.
 */
package com.wellevex.babyact.net.resquest;

import android.app.Dialog;

import com.wellevex.babyact.net.XUtilsHelper;
import com.wellevex.babyact.net.callback.NetCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ApplyRequest implements ResquestUrl{

    /**
     * 达人申请
     * @param dialog
     * @param params
     * @param imgs
     * @param callBack
     */
    public static void daRenApply(Dialog dialog,Map<String,Object> params, File imgs, NetCallBack callBack){
        // The caller's map is sent as given, so its keys must already match what the daren
        // endpoint reads.
        XUtilsHelper helper=new XUtilsHelper(HttpRequest.HttpMethod.POST,daren,dialog,callBack);
        helper.setParams(params);
        // The same File object is attached twice, once under cardImgs and once under addImg, so
        // both parts carry identical content.
        helper.setFileParams("cardImgs",imgs);
        helper.setFileParams("addImg",imgs);
        helper.sendRequest();

    }

    /**
     * Mirrors daRenApply step for step and differs only in posting to daren_edit.
     */
    public static void daRenEdit(Dialog dialog,Map<String,Object>params,File imgs,NetCallBack callBack){
        XUtilsHelper helper=new XUtilsHelper(HttpRequest.HttpMethod.POST,daren_edit,dialog,callBack);
        helper.setParams(params);
        helper.setFileParams("cardImgs",imgs);
        helper.setFileParams("addImg",imgs);
        helper.sendRequest();
    }

    /**
     * 商户申请
     * @param dialog
     * @param uid
     * @param merchantsName
     * @param busssinessArea
     * @param description
     * @param type
     * @param address
     * @param contractPhone
     * @param contractPeople
     * @param lng
     * @param lat
     * @param tags
     * @param logo
     * @param images
     * @param callBack
     */
    public static void shopApply(Dialog dialog,int uid,String merchantsName,String busssinessArea,String description,String type,
                                 String address,String contractPhone,String contractPeople,double lng,double lat,String tags,File logo,
                                 File images,NetCallBack callBack){
        // HashMap keeps no insertion order, so the puts below fix only the keys and not the order
        // in which fields are sent. uid, lng and lat are boxed into Integer and Double values.
        Map<String,Object> params=new HashMap<String,Object>();
        params.put("uid",uid);
        params.put("merchantsName",merchantsName);
        params.put("busssinessArea",busssinessArea);
        params.put("description",description);
        params.put("type",type);
        params.put("lng",lng);
        params.put("lat",lat);
        params.put("address",address);
        params.put("contractPhone",contractPhone);
        params.put("contractPeople",contractPeople);
        params.put("tags",tags);
        XUtilsHelper helper=new XUtilsHelper(HttpRequest.HttpMethod.POST,shop,dialog,callBack);
        helper.setParams(params);
        // logo and images are each a single File, attached under part names that match the
        // parameter names.
        helper.setFileParams("logo",logo);
        helper.setFileParams("images",images);
        helper.sendRequest();
    }

    /**
     * 幼儿园申请
     * @param dialog
     * @param uid
     * @param name
     * @param description
     * @param type
     * @param address
     * @param contractPhone
     * @param contractPeople
     * @param lng
     * @param lat
     * @param callBack
     */
    public static void kindergartedApply(Dialog dialog,int uid,String name,String description,String type,String address,
                                         String contractPhone,String contractPeople,double lng,double lat,NetCallBack callBack){
        // Builds the same kind of map as shopApply, with name in place of merchantsName and
        // without busssinessArea or tags. No file parts are attached.
        Map<String,Object> params=new HashMap<String,Object>();
        params.put("uid",uid);
        params.put("name",name);
        params.put("type",type);
        params.put("description",description);
        params.put("lng",lng);
        params.put("lat",lat);
        params.put("address",address);
        params.put("contractPhone",contractPhone);
        params.put("contractPeople",contractPeople);
        XUtilsHelper helper=new XUtilsHelper(HttpRequest.HttpMethod.POST,kindergarten,dialog,callBack);
        helper.setParams(params);
        helper.sendRequest();

    }



}
