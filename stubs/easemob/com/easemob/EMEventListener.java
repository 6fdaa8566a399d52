// Stand-in for the easemob chat SDK, written for this project.
package com.easemob;

public interface EMEventListener {
	void onEvent(EMNotifierEvent event);
}
