/*
 * Serializable row model mapped to the device_info table; Lombok @Data generates its accessors,
 * equals, hashCode and toString.
 */
package com.obtevo.model;

import com.fasterxml.jackson.annotation.JsonView;

import java.io.Serializable;

import javax.persistence.Table;

import lombok.Data;

@Data
@Table(name = "device_info")
@JsonView
public class Device implements Serializable {
    /**
     * A fixed ID keeps serialized forms compatible.
     */
    private static final long serialVersionUID = -5281816360684372848L;

    private Integer vehicleId;
    private Integer devNum;     // 车辆终端数量
    private String number;
    private String carLicense;  // 车牌号
}
