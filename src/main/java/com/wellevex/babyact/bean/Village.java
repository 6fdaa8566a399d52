package com.wellevex.babyact.bean;

/**
 * The user's community (小区), the same thing as Community.
 */
public class Village extends Community {
}
