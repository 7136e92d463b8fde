/*
 * Serializable user profile holding a login token, credentials, and contact and office details.
 * Most fields are public. The token, user id and phone go through accessors instead, and
 * getAppToken turns a missing token into an empty string.
 */
package com.talnovex.component_io.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    private String appToken;
    public String theNote;
    public String passWord;
    public String verificationCode;
    /**
     * Boxed Long, so id can stay null when absent instead of defaulting to 0 like a primitive.
     */
    public Long id;
    private String userId;
    public String userName;
    public String imageUrl;
    public String backImageUrl;
    public String emailAddress;
    public String department;
    public String position;
    public String positionLevel;
    public String officeBase;
    private String phone;
    public String officeTel;
    public String updatedBy;
    public String updatedTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Never returns null: an unset token yields "", so callers can concatenate or compare it
     * without a null check.
     */
    public String getAppToken() {
        if (appToken == null) {
            return "";
        }
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    @Override
    public String toString() {
        // Reads appToken directly rather than through getAppToken, so an unset token prints as
        // "null" here, not as an empty string.
        return "UserInfoBean{" +
                "appToken='" + appToken + '\'' +
                ", theNote='" + theNote + '\'' +
                ", passWord='" + passWord + '\'' +
                ", verificationCode='" + verificationCode + '\'' +
                ", id=" + id +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", backImageUrl='" + backImageUrl + '\'' +
                ", emailAddress='" + emailAddress + '\'' +
                ", department='" + department + '\'' +
                ", position='" + position + '\'' +
                ", positionLevel='" + positionLevel + '\'' +
                ", officeBase='" + officeBase + '\'' +
                ", phone='" + phone + '\'' +
                ", officeTel='" + officeTel + '\'' +
                ", updatedBy='" + updatedBy + '\'' +
                ", updatedTime='" + updatedTime + '\'' +
                '}';
    }
}
