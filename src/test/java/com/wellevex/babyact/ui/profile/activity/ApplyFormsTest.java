/*
 * These tests drive the expert and merchant application forms reached from the profile tab. Each
 * test logs in, opens one form, and taps submit with a field still empty to check the toast that
 * names it. It then fills that field and goes on, which proves the order in which the form checks
 * its fields. At the end each test reads what the backend stored, through BackendServer.store()
 * and the info and json helpers. The helpers locate and pickPlace go through one of two map
 * screens and pass its result back to the form with returnTo.
 */
package com.wellevex.babyact.ui.profile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.easemob.easeui.ui.EaseBaiduMapActivity;
import com.google.gson.JsonObject;
import com.infinite.tag.TagFlowLayout;
import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.ExpertMerchantActivity;
import com.wellevex.babyact.ui.MainActivity;
import com.wellevex.babyact.ui.MapActivity;
import com.wellevex.babyact.ui.ProtocolActivity;
import com.wellevex.babyact.ui.TagActivity;
import com.wellevex.babyact.ui.profile.ProfileTesting;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

public class ApplyFormsTest extends ProfileTesting {

	/** Taps the submit button and checks the toast it gives. */
	static void submit(Activity form, String toast) {
		click(form, R.id.btn_apply);
		// The latest toast is read, so this only shows what the tap did because each expected text
		// differs from the one before it.
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	static ExpertMerchantActivity entry(String phone) {
		// The profile helper logs in with the password "123456", so every phone used here must
		// have that password in the backend.
		MainActivity main = profile(phone);
		click(main, R.id.rl_entry);
		return next(main, ExpertMerchantActivity.class);
	}

	/** Picks the current place in the chat kit's map and hands it back. */
	static void locate(DaRenApply form) {
		click(form, R.id.txt_location);
		EaseBaiduMapActivity map = next(form, EaseBaiduMapActivity.class);
		// withText skips hidden views, so the button must be visible once the map opens, or the
		// null result fails the test with a NullPointerException.
		withText(map.getWindow().getDecorView(), "发送").performClick();
		returnTo(form, map);
	}

	/** Picks the first nearby place in the app's map and hands it back. */
	static void pickPlace(Activity form) {
		click(form, R.id.txt_location);
		MapActivity map = next(form, MapActivity.class);
		// clickRow adds the header count, so 0 is the first place row and not a header.
		clickRow((ListView) map.findViewById(R.id.lv), 0);
		returnTo(form, map);
	}

	static Store.Record last() {
		java.util.List<Store.Record> l = BackendServer.store().applications;
		// The newest application is taken as the one this test sent; with no applications, get(-1)
		// throws IndexOutOfBoundsException.
		return l.get(l.size() - 1);
	}

	@Test
	public void aParentAppliesToBecomeAnExpert() throws Exception {
		// This phone's account is later checked as uid 1.
		ExpertMerchantActivity entry = entry("13800000001");
		click(entry, R.id.rel_ltdaren);
		DaRenApply form = next(entry, DaRenApply.class);
		click(form, R.id.txt_protocol);
		assertEquals("达人入驻协议", next(form, ProtocolActivity.class).getIntent().getStringExtra("name"));
		// Each submit from here on fails on the next empty field, in this order: name, ID number,
		// photo, description, location, community, address, phone, then the agreement checkbox.
		submit(form, "请输入真实姓名");
		type(form, R.id.et_real_name, "李老师");
		submit(form, "请输入身份证号");
		type(form, R.id.et_identity_code, "310101199001011234");
		submit(form, "请上传照片");
		pickPhoto(form, R.id.txt_img, "card.jpg");
		submit(form, "请输入介绍");
		type(form, R.id.et_description, "手工课老师");
		submit(form, "请选择位置");
		locate(form);
		submit(form, "请输入所在社区名称");
		type(form, R.id.et_community_name, "静安花园");
		submit(form, "请输入详细地址");
		type(form, R.id.et_address, "南京西路1号");
		submit(form, "请输入联系方式");
		type(form, R.id.et_phone, "13900000000");
		submit(form, "请同意入驻协议");
		click(form, R.id.cb_protocol);
		submit(form, "申请已提交");
		assertTrue(form.isFinishing());
		Store.Record r = last();
		assertEquals("daren", r.kind);
		assertEquals(1, r.uid);
		JsonObject i = info(r);
		assertEquals("李老师|南京西路1号|13900000000", i.get("realname").getAsString() + "|" + i.get("address").getAsString() + "|" + i.get("contractPhone").getAsString());
		// 31.2304 is LocationClient's latitude when no baidu.latitude property is set, and also
		// the latitude of BaiduMap's first status; the check allows a difference of 1e-6.
		assertEquals(31.2304, i.get("lat").getAsDouble(), 1e-6);
		assertEquals(2, r.files.size());
	}

	@Test
	public void anExpertEditsTheExpertData() throws Exception {
		ExpertMerchantActivity entry = entry("13800000002");
		click(entry, R.id.rel_ltdaren);
		DaRenApply form = next(entry, DaRenApply.class);
		// User 2 already holds expert data, so the same form opens in edit mode: the button is
		// relabelled, the agreement row is hidden, and the submit that follows succeeds without
		// the checkbox being ticked.
		assertEquals("修改达人资料", ((Button) form.findViewById(R.id.btn_apply)).getText().toString());
		assertEquals(View.GONE, form.findViewById(R.id.ll_protocal).getVisibility());
		type(form, R.id.et_real_name, "王老师");
		type(form, R.id.et_identity_code, "310101198001011234");
		// In edit mode the photo is picked through the image view itself, not the txt_img row.
		pickPhoto(form, R.id.img, "me.jpg");
		type(form, R.id.et_description, "亲子阅读二十年");
		locate(form);
		type(form, R.id.et_community_name, "人民广场公寓");
		type(form, R.id.et_address, "人民大道120号");
		type(form, R.id.et_phone, "13800000002");
		submit(form, "修改成功");
		assertTrue(form.isFinishing());
		Store.User u = BackendServer.store().user(2);
		// An edit changes user 2's own record rather than adding an application. The new image
		// name must be a key in the store's uploads.
		assertEquals("亲子阅读二十年|人民大道120号", u.jieshao + "|" + u.address);
		assertTrue(BackendServer.store().uploads.containsKey(u.img));
	}

	@Test
	public void aShopAppliesWithLogoLicenceTagsAndPlace() throws Exception {
		ExpertMerchantActivity entry = entry("13800000001");
		click(entry, R.id.rel_ltshangjia);
		ApplyForEntryActivity menu = next(entry, ApplyForEntryActivity.class);
		click(menu, R.id.ll_shop);
		ShopApply form = next(menu, ShopApply.class);
		submit(form, "请上传logo图片");
		pickPhoto(form, R.id.img_logo, "logo.png");
		submit(form, "请上传营业执照");
		pickPhoto(form, R.id.txt_img_licence, "licence.jpg");
		submit(form, "请输入商家名称");
		type(form, R.id.et_name, "小小画室");
		type(form, R.id.et_business, "儿童绘画");
		type(form, R.id.et_description, "4-10岁绘画课");
		submit(form, "请选择标签");
		click(form, R.id.txt_labels);
		TagActivity tags = next(form, TagActivity.class);
		TagFlowLayout flow = (TagFlowLayout) tags.findViewById(R.id.tagLayout);
		click(tags, R.id.txt_complete);
		// With no tag chosen, the tag screen refuses to finish, so the form still has no tags
		// until after the two taps below.
		assertEquals("至少选择一个标签", ShadowToast.getTextOfLatestToast());
		flow.getChildAt(0).performClick();
		flow.getChildAt(2).performClick();
		click(tags, R.id.txt_complete);
		returnTo(form, tags);
		submit(form, "请选择地址");
		pickPlace(form);
		type(form, R.id.et_address, "3楼");
		type(form, R.id.et_phone, "021-60000009");
		submit(form, "请输入联系人");
		type(form, R.id.et_contact, "赵女士");
		submit(form, "请同意入驻协议");
		click(form, R.id.cb_protocol);
		submit(form, "申请已提交");
		Store.Record r = last();
		assertEquals("shangjia", r.kind);
		JsonObject i = info(r);
		assertEquals("小小画室|3楼|赵女士", i.get("merchantsName").getAsString() + "|" + i.get("address").getAsString() + "|" + i.get("contractPeople").getAsString());
		Object first = BackendServer.store().tags.get(0), third = BackendServer.store().tags.get(2);
		// Children 0 and 2 of the flow must match store tags 0 and 2. Each id is followed by a
		// comma; for example, ids 5 and 7 give "5,7,".
		assertEquals(json(first).get("id").getAsString() + "," + json(third).get("id").getAsString() + ",", i.get("tags").getAsString());
		// The place comes from the first row of the app's map list, so only a non-zero latitude is
		// required, not a set value.
		assertTrue(i.get("lat").getAsDouble() != 0);
		// The two files are the logo and the licence picked above.
		assertEquals(2, r.files.size());
	}

	@Test
	public void aKindergartenApplies() throws Exception {
		ExpertMerchantActivity entry = entry("13800000001");
		click(entry, R.id.rel_ltshangjia);
		ApplyForEntryActivity menu = next(entry, ApplyForEntryActivity.class);
		click(menu, R.id.ll_kindergarten);
		KindergartenApply form = next(menu, KindergartenApply.class);
		// The kindergarten form asks for no photo, tags or agreement, and its first check is the
		// name.
		submit(form, "请输入名称");
		type(form, R.id.et_name, "阳光幼儿园");
		type(form, R.id.et_description, "双语幼儿园");
		submit(form, "请选择地址");
		pickPlace(form);
		type(form, R.id.et_address, "西藏中路120号");
		submit(form, "请输入联系方式");
		type(form, R.id.et_phone, "021-60000010");
		submit(form, "请输入联系人姓名");
		type(form, R.id.et_contact_name, "孙园长");
		submit(form, "申请已提交");
		Store.Record r = last();
		JsonObject i = info(r);
		// The kind, name and contact are joined so that one assertion covers all three.
		assertEquals("youeryuan|阳光幼儿园|孙园长", r.kind + "|" + i.get("name").getAsString() + "|" + i.get("contractPeople").getAsString());
		assertTrue(i.get("lng").getAsDouble() != 0);
	}
}
