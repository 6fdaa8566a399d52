package com.wellevex.babyact.activity;

/**
 * Every base hook is empty, with layout id 0 and a null title.
 */
public class SwitchAccountActivity extends BaseActivity
{

    @Override
    protected void findViewById()
    {
    }

    @Override
    protected void setListener()
    {
    }

    @Override
    protected int getLayoutRes()
    {
        return 0;
    }

    @Override
    protected String getTitleName()
    {
        return null;
    }
}
