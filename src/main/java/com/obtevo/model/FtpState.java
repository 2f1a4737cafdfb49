/*
 * Entity mapped to the ft_state table, recording the download status of a device's file: its
 * state, progress, storage path and times, all kept as strings, with Lombok @Data supplying
 * accessors.
 */
package com.obtevo.model;

import com.obtevo.common.base.BaseEntity;

import java.io.Serializable;

import javax.persistence.Table;

import lombok.Data;

@Data
@Table(name="ft_state")
public class FtpState extends BaseEntity implements Serializable {
    private String dev_no;       //设备索引
    private String dev_number;   //设备编号
    private String file_number;  //文件编号
    private String down_state;   //下载状态
    private String down_progress;//下载进度
    private String down_path;    //存储路径
    private String down_time;    //下载时间
    private String update_time;  //更新时间
}
