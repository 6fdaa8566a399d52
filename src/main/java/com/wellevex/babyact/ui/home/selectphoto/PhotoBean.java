/*
 * Serializable image path holder; a null path marks the camera tile.
 */
package com.wellevex.babyact.ui.home.selectphoto;

import java.io.Serializable;

public class PhotoBean implements Serializable {
	public String path;
}
