/*
 * One content block of a post being written. filetype is fixed when the block is built, while
 * fileaddress can be replaced later through its setter.
 */
package com.calderen.yxsh.entity;

/**
 * One block of a post being written: filetype "1" image, "3" text.
 */
public class Post {
    private String filetype;
    private String fileaddress;

    public Post(String filetype, String fileaddress) {
        this.filetype = filetype;
        this.fileaddress = fileaddress;
    }

    public String getFiletype() {
        return filetype;
    }

    public String getFileaddress() {
        return fileaddress;
    }

    public void setFileaddress(String fileaddress) {
        this.fileaddress = fileaddress;
    }
}
