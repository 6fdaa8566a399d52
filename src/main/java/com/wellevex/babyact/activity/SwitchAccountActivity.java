package com.wellevex.babyact.activity;

/**
 * The same screen as the profile's account switcher, which holds its hooks.
 */
public class SwitchAccountActivity extends com.wellevex.babyact.ui.profile.activity.SwitchAccountActivity
{
}
