/*
 * Carries one downloaded-file record for monitoring: its device, vehicle, FTP server id, download
 * state and progress, path, time and built FTP URL.
 */
package com.obtevo.model;

import com.obtevo.common.base.BaseEntity;

import java.io.Serializable;

import lombok.Data;

@Data
public class MonitorVo extends BaseEntity implements Serializable{
	private String fileId;
	private Integer ftpId;
	private String devNo;
	private Integer fileNumber;
	private Integer downState;
	private String devNumber;
	private Integer downProgress;
	private String downPath;
	private String downTime;
	private String carLicense;
	private String ftpUrl;
}
