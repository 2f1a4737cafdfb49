/*
 * Entity mapped to the ftp_tactics table, inheriting its generated id from BaseEntity. Lombok
 * generates accessors, and every date and time field is stored as a String.
 */
package com.obtevo.model;

import com.obtevo.common.base.BaseEntity;

import java.io.Serializable;

import javax.persistence.Table;

import lombok.Data;

@Data
@Table(name = "ftp_tactics")
public class FtpTactics extends BaseEntity implements Serializable {
    private String tacticsName;       //策略名
    private String ch;                //通道
    private String netType;           //网络类型
    private String fileType;          //文件类型
    /**
     * Stored as a String, though BaseEntity ids are Integer.
     */
    private String ftpId;             //ftp_config表ID
    private String executeState;      //执行状态
    private Integer tacticsFlag;
    private String getInStationTime;  //进站时间
    private String dayDownTimeStart1;
    private String dayDownTimeEnd1;
    private String dayDownTimeStart2;
    private String dayDownTimeEnd2;
    private String appointDateStart;
    private String appointDateEnd;
    private String startTime;
    private String endTime;
    private String createTime;        //创建时间
    private String updateTime;        //更新时间
}
