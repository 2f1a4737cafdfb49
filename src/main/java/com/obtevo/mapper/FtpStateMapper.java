/*
 * MyBatis mapper for FtpState rows; its overloaded query returns MonitorVo results rather than
 * FtpState.
 */
package com.obtevo.mapper;

import com.obtevo.common.base.BaseMapper;
import com.obtevo.model.FtpState;
import com.obtevo.model.MonitorVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface FtpStateMapper extends BaseMapper<FtpState> {
    List<MonitorVo> selectDownFileList(String carLicense, String state, String startTime, String endTime);

    List<MonitorVo> selectDownFileList(Map<String, Object> params);
}
