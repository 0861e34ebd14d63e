/*
 * One item shape shared by every feed row type. Gson fills whichever fields the JSON carries,
 * along with the inherited dateType and ad list, and each row type reads only its own subset.
 * Several flags are string codes rather than booleans or numbers.
 */
package com.qualelin.client.kinclient.family.data;

import com.qualelin.client.kinclient.data.ImageInfo;
import com.qualelin.client.kinclient.index.data.ServiceItemBean;

import java.util.List;

// 家庭动态、议事厅、邻里活动、邻里话题、圈子动态与圈子活动共用的列表项
public class FamilyPostsInfo extends ServiceItemBean {

    private String profilePhoto;
    private List<ImageInfo> profilePhotoList;
    private String userName;
    private String gradeTitle;
    private String createTime;
    /**
     * Group post rows fall back to description when this is empty.
     */
    private String content;
    private String description;
    /**
     * In the adapter tests, "1" shows the photo grid, "2" the video block and "3" neither.
     */
    private String imageType;
    private List<ImageInfo> postImageList;
    private String videoImage;
    /**
     * "1" shows the liked icon, and "0" shows the default one.
     */
    private String isUp;
    private int upNum;
    private int commentNum;
    private String input;
    /**
     * "1" puts the coloured tag "#name#" before the content; "2" marks a vote whose state comes
     * from ballotStatus, where "1" means running.
     */
    private String topicType;
    private String topicTagName;
    private String ballotStatus;
    private String applyEndTime;
    private String address;
    private String contactorName;
    /**
     * This is a string, not a number: "-1" is shown as no upper limit.
     */
    private String personNum;
    private int applyNum;
    /**
     * "1" allows joining, "2" reads as already registered, and "6" reads as full, which disables
     * the join button.
     */
    private String applyStatus;
    private String activityStatus;
    private String groupName;
    private List<ImageInfo> imgList;

    /**
     * Because there is no no-arg constructor, Gson allocates instances without calling this one,
     * so a parsed item gets dateType only from the JSON key.
     */
    public FamilyPostsInfo(int dateType) {
        super(dateType);
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public List<ImageInfo> getProfilePhotoList() {
        return profilePhotoList;
    }

    public String getUserName() {
        return userName;
    }

    public String getGradeTitle() {
        return gradeTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getImageType() {
        return imageType;
    }

    public List<ImageInfo> getPostImageList() {
        return postImageList;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public String getIsUp() {
        return isUp;
    }

    public int getUpNum() {
        return upNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getInput() {
        return input;
    }

    public String getTopicType() {
        return topicType;
    }

    public String getTopicTagName() {
        return topicTagName;
    }

    public String getBallotStatus() {
        return ballotStatus;
    }

    public String getApplyEndTime() {
        return applyEndTime;
    }

    public String getAddress() {
        return address;
    }

    public String getContactorName() {
        return contactorName;
    }

    public String getPersonNum() {
        return personNum;
    }

    public int getApplyNum() {
        return applyNum;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<ImageInfo> getImgList() {
        return imgList;
    }
}
