/*
 * Request parameters for a house query. They add filter fields to the device, token and version
 * fields of BaseRequestBean. Every filter is a nullable string except isFromMap, a boxed Boolean,
 * and pageNum is also sent as a string.
 */
package com.valmedex.wiwj.newversion.bean;


public class GetWaitHouseParam extends BaseRequestBean {



    public String cfPricingStatus;
    public String surveyStatus;
    public String rentType;
    public String houseBelongs;
    public String fewRoom;
    public String projectId;
    public String houseCode;
    public String vacantStartDate;
    public String priceStart;
    public String priceEnd;
    public String name;
    public String businessCircle;
    public String subwayLine;
    public String subwayStation;
    public Boolean isFromMap;

    public String fireFlag;
    public String pageNum;
    
}
