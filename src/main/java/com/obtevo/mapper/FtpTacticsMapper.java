/*
 * MyBatis mapper for FtpTactics, adding a list query beside the inherited base operations.
 */
package com.obtevo.mapper;

import com.obtevo.common.base.BaseMapper;
import com.obtevo.model.FtpTactics;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface FtpTacticsMapper extends BaseMapper<FtpTactics> {
    List<FtpTactics> findFtpTactics();
}
