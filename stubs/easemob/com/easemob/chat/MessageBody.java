// Stand-in for the easemob chat SDK, written for this project.
package com.easemob.chat;

public abstract class MessageBody {
}
