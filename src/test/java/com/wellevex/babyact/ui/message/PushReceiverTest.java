/*
 * Checks that a broadcast push updates the open main screen: the dot appears and the matching
 * row's count and latest text change. Also checks that a push sent before any login is not kept.
 */
package com.wellevex.babyact.ui.message;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.wellevex.babyact.R;
import com.wellevex.babyact.ui.MainActivity;

import org.junit.Test;

public class PushReceiverTest extends MessageTesting {

	@Test
	public void aPushRaisesItsRowCountAndTheDotOnTheMessageTab() {
		MainActivity main = login("13800000001", "123456");
		View dot = main.findViewById(R.id.iv_circle);
		assertEquals(View.GONE, dot.getVisibility());
		push("3", "", "本周六小区停水", "2024-05-01 09:00:00");
		assertEquals(View.VISIBLE, dot.getVisibility());
		click(main, R.id.menu_message);
		assertEquals("1", shown(main, R.id.item_tv_number3));
		assertEquals("本周六小区停水", shown(main, R.id.item_tv_depict3));
		// A type-1 push also counts in row 3, raising it to 2 and replacing its text, while row 1
		// stays empty.
		push("1", "4", "豆豆爸爸请求添加你为好友", "2024-05-01 10:00:00");
		assertEquals("2", shown(main, R.id.item_tv_number3));
		assertEquals("豆豆爸爸请求添加你为好友", shown(main, R.id.item_tv_depict3));
		assertEquals("", shown(main, R.id.item_tv_number1));
	}

	@Test
	public void aPushWithNobodyLoggedInIsNotStored() {
		// The push is sent before any login, so row 3 shows no count once user 1 logs in.
		push("3", "", "本周六小区停水", "2024-05-01 09:00:00");
		MainActivity main = login("13800000001", "123456");
		click(main, R.id.menu_message);
		assertEquals("", shown(main, R.id.item_tv_number3));
	}
}
