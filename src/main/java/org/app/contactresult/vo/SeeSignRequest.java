/*
 * Carries a batch of photo entries for one house, with a count and a list of SeeSignPicInfo.
 */
package org.app.contactresult.vo;

import java.util.List;
import org.app.common.dto.AppBaseRequest;

/**
 * 实勘照片提交请求.
 */
public class SeeSignRequest extends AppBaseRequest {
    private String houseId;
    /**
     * picNum is set on its own. Nothing here keeps it equal to the size of picInfoList, so the
     * code that builds the request sets both.
     */
    private Integer picNum;
    private List<SeeSignPicInfo> picInfoList;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public Integer getPicNum() {
        return picNum;
    }

    public void setPicNum(Integer picNum) {
        this.picNum = picNum;
    }

    public List<SeeSignPicInfo> getPicInfoList() {
        return picInfoList;
    }

    public void setPicInfoList(List<SeeSignPicInfo> picInfoList) {
        this.picInfoList = picInfoList;
    }
}
