package com.weldavio.bean;

/**
 * A card shared into a chat (sent as JSON): a post, coal goods or a freight demand. type
 * "coalMine" has a full image url, "mall" no image; other image paths are on the server.
 */
public class SocialShareJsonBean {

    private String image_path;
    private String id;
    private String title;
    private String content;
    private String user_avatar;
    private String type;

    public SocialShareJsonBean(String image_path, String id, String title, String content, String user_avatar) {
        this.image_path = image_path;
        this.id = id;
        this.title = title;
        this.content = content;
        this.user_avatar = user_avatar;
    }

    public SocialShareJsonBean(String image_path, String id, String title, String content, String user_avatar, String type) {
        this(image_path, id, title, content, user_avatar);
        this.type = type;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }
}
