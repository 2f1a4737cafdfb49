/*
 * MyBatis mapper for FtpConfig rows, adding one argument-free list query to the BaseMapper
 * operations.
 */
package com.obtevo.mapper;

import com.obtevo.common.base.BaseMapper;
import com.obtevo.model.FtpConfig;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface FtpConfigMapper extends BaseMapper<FtpConfig> {
    List<FtpConfig> selectUndistributedFtpConfig();
}
