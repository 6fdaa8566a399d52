/*
 * Serializable profile record made of public string fields. email, address, zipCode and fixPhone
 * start as empty strings rather than null, so readers can append to or compare them without a null
 * check unless something later assigns null. The other fields start null.
 */
package com.wellevex.babyact.bean;

import java.io.Serializable;

public class UserInfo implements Serializable
{
    private static final long serialVersionUID = 7186526560446769302L;
    public String uid;
    /** 注册时间 */
    public String regeistTime;
    /** 验证码 */
    public String captcha;
    /** 性别 */
    public String sex;
    /** 手机 */
    public String mobile;
    /** 失效时间 */
    public String overduetime;
    /** 真实姓名 */
    public String realname;
    /** 身份证号 */
    public String idcard;
    /** 照片 */
    public String img;
    /**
     * Starts empty rather than null, unlike the fields above.
     */
    public String email = "";
    /** 昵称 */
    public String nickname;
    /** 地址 */
    public String address = "";
    /** 邮编 */
    public String zipCode = "";
    /** 固话号码 */
    public String fixPhone = "";
    
    /**
     * pwd and inittime are left out of toString, as are email, address, zipCode and fixPhone.
     */
    public String pwd;
    
    public String inittime;

    @Override
    public String toString()
    {
        // Prints the identity and contact fields from uid through nickname. The idcard and img
        // labels are written without a space after the comma.
        return "UserInfo [uid=" + uid + ", regeistTime=" + regeistTime + ", captcha=" + captcha + ", sex=" + sex
                + ", mobile=" + mobile + ", overduetime=" + overduetime + ", realname=" + realname + ",idcard=" + idcard +",img="+img+ ", nickname=" + nickname + "]";
    }
}
