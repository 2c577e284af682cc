/*
 * Serializable message contract. setRead is its only mutator, so the read flag is the one piece of
 * state callers can change.
 */
package com.xyz.shareauto.http.ibean;

import java.io.Serializable;

public interface IMessage extends Serializable {

    int getId();

    /**
     * 消息类型
     */
    int getType();

    String getContent();

    long getTime();

    boolean isRead();


    void setRead(boolean read);
}
