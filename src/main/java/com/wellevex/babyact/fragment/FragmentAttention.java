/*
 * Reuses the follow list screen but fills it with 15 placeholder fans. Every third one (i = 0, 3,
 * …) gets state 1 and the rest get state 2.
 */
package com.wellevex.babyact.fragment;

import com.wellevex.babyact.bean.PersonItem;
import com.wellevex.babyact.constant.Urls;

/**
 * 部落粉丝
 */
public class FragmentAttention extends FragmentFollow{

	@Override
	protected void inflateListView() {

			for (int i = 0; i < 15; i++) {
				PersonItem person = new PersonItem();
				person.setImageId(Urls.getHeadIconUrl());
				person.setName("爱的种子");
				person.setState((i % 3 == 0) ? 1 : 2);
				persons.add(person);
			}
			mAdapter.notifyDataSetChanged();
	}
}
