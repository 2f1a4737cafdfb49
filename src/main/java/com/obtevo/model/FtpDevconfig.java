/*
 * Row model for the ftp_devconfig table, linking one device ID to one ftp_config row ID.
 */
package com.obtevo.model;

import com.obtevo.common.base.BaseEntity;

import java.io.Serializable;

import javax.persistence.Table;

import lombok.Data;

@Data
@Table(name = "ftp_devconfig")
public class FtpDevconfig extends BaseEntity implements Serializable {
    private String devId;           //设备ID
    private Integer ftpConfigId;    //ftp_config表ID
}
