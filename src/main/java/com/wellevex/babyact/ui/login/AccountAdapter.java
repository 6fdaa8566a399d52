package com.wellevex.babyact.ui.login;

import android.content.Context;

import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.ui.profile.SwichAccountAdapter;

import java.util.List;

/**
 * The saved-accounts list of SwichAccountAdapter, under the name the login screen uses.
 */
public class AccountAdapter extends SwichAccountAdapter {

	public AccountAdapter(List<User> list, Context context) {
		super(list, context);
	}
}
