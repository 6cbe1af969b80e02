/*
 * Holds a reply with state, message and the grant needed to upload to an OSS bucket: endpoint,
 * bucketName, an access key pair and a securityToken.
 */
package com.calderen.yxsh.entity;

/**
 * The OSS upload grant.
 */
public class OssEntity {
    /**
     * state and message sit beside data, so a caller can check the result before reading the
     * grant.
     */
    private int state;
    private String message;
    private OssBean data;

    public OssBean getData() {
        return data;
    }

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Each getter returns null for a field the reply leaves out.
     */
    public static class OssBean {
        private String endpoint;
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;
        private String bucketName;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getBucketName() {
            return bucketName;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public String getSecurityToken() {
            return securityToken;
        }
    }
}
