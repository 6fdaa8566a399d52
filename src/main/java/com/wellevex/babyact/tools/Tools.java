/*
 * Builds a styled price label from an old price and a new price. The old price is padded with
 * spaces and shown as white text on red, squeezed to half width. After three spaces, the yuan sign
 * and the new price are coloured and bold, and the digits are drawn larger.
 */
package com.wellevex.babyact.tools;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StyleSpan;

import com.wellevex.babyact.R;

public class Tools {
	
	public static SpannableString getPricev(String oldPrice, String nPrice, Context context) {
		String oldPricev = " "+oldPrice+" ";
        String nowPricev = oldPricev + "   "+"￥"+nPrice;
        SpannableString spanStr = new SpannableString(nowPricev);

        // With oldPrice "99" and nPrice "59", oldPricev " 99 " has length 4, so the old-price
        // spans cover indices 0 to 4. nowPricev " 99    ￥59" has length 10. The colour and bold
        // spans start at 10-2-1=7, which covers "￥59". The size span starts at 8 and covers only
        // "59".
        int end = oldPricev.length();
        //为原价设置文字颜色
        spanStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //为原价设置背景色
        spanStr.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.text_red)), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //缩放
        spanStr.setSpan(new ScaleXSpan(0.5f), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //为折后价设置颜色
        spanStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_weaken_color)), nowPricev.length() - nPrice.length() - 1, nowPricev.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
       //给折后价设置加粗
        spanStr.setSpan(new StyleSpan(Typeface.BOLD), nowPricev.length() - nPrice.length() - 1, nowPricev.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //给折后价改变字体大小
        spanStr.setSpan(new AbsoluteSizeSpan(30), nowPricev.length() - nPrice.length() , nowPricev.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The caller owns the result; a new SpannableString is built on each call.
        return spanStr;
	
	}
	
}
