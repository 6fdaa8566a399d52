/*
 * Empty class with no fields or methods.
 */
package com.wellevex.babyact.bean;

public class Hot {
}
