/*
 * Carries a list of WYRoomGoodsVO rows together with a trip type, contract id and room id, on top
 * of the inherited AppBaseRequest fields.
 */
package org.app.wyDelivery;

import java.util.List;
import org.app.common.dto.AppBaseRequest;

/**
 * 房间物品列表提交请求.
 */
public class WYRoomGoodsListVO extends AppBaseRequest {
    /**
     * The list reference is stored and returned as given, so it is null until set and shared with
     * the caller afterwards.
     */
    private List<WYRoomGoodsVO> list;
    private String tripType;
    /**
     * Each row also has its own contractId and roomId; nothing here keeps them equal to these
     * top-level values, so code reading both must decide which to use.
     */
    private String contractId;
    private String roomId;

    public List<WYRoomGoodsVO> getList() {
        return list;
    }

    public void setList(List<WYRoomGoodsVO> list) {
        this.list = list;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
