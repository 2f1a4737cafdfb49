/*
 * MyBatis mapper for FtpDevconfig rows, each pairing a device ID with an FTP configuration ID.
 */
package com.obtevo.mapper;

import com.obtevo.common.base.BaseMapper;
import com.obtevo.model.FtpDevconfig;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface FtpDevconfigMapper extends BaseMapper<FtpDevconfig> {

    List<FtpDevconfig> getFtpDevconfigListByDevIds(List<String> devIds);
}
