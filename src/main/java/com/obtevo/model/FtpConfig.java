/*
 * Entity mapped to the ftp_config table, holding FTP server settings: external and internal
 * addresses and ports, login credentials and disk-space options, with Lombok generating the
 * accessors.
 */
package com.obtevo.model;

import com.obtevo.common.base.BaseEntity;

import java.io.Serializable;

import javax.persistence.Table;

import lombok.Data;

@Data
@Table(name = "ftp_config")
public class FtpConfig extends BaseEntity implements Serializable {

    private static final long serialVersionUID = -5121605143512144000L;
    private String ftpIp;           //IP
    private String ftpIpIn;         //内网IP
    private Integer ftpProt;        //端口
    private Integer ftpProtIn;      //内网端口
    private String ftpName;         //用户名
    private String ftpPassword;     //密码
    private String ftpDes;
    /**
     * Times are kept as plain strings, so their format rests with the callers.
     */
    private String createTime;      //创建时间
    private String updateTime;      //更新时间
    private Integer reserveDisk;    //磁盘保留空间
    private Integer notEnoughTactics;//不足空间策略
    private Integer fileNum;

}
