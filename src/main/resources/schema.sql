CREATE TABLE IF NOT EXISTS device_info (
    vehicle_id INT,
    dev_num INT,
    number VARCHAR(64),
    car_license VARCHAR(32)
);

CREATE TABLE IF NOT EXISTS ftp_config (
    id INT AUTO_INCREMENT PRIMARY KEY,
    ftp_ip VARCHAR(64),
    ftp_ip_in VARCHAR(64),
    ftp_prot INT,
    ftp_prot_in INT,
    ftp_name VARCHAR(64),
    ftp_password VARCHAR(64),
    ftp_des VARCHAR(128),
    create_time VARCHAR(32),
    update_time VARCHAR(32),
    reserve_disk INT,
    not_enough_tactics INT,
    file_num INT
);

CREATE TABLE IF NOT EXISTS ftp_devconfig (
    id INT AUTO_INCREMENT PRIMARY KEY,
    dev_id VARCHAR(32),
    ftp_config_id INT
);

CREATE TABLE IF NOT EXISTS ft_state (
    id INT AUTO_INCREMENT PRIMARY KEY,
    dev_no VARCHAR(64),
    dev_number VARCHAR(64),
    file_number INT,
    down_state INT,
    down_progress INT,
    down_path VARCHAR(255),
    down_time VARCHAR(32),
    update_time VARCHAR(32)
);

CREATE TABLE IF NOT EXISTS ftp_tactics (
    id INT AUTO_INCREMENT PRIMARY KEY,
    tactics_name VARCHAR(128),
    ch VARCHAR(64),
    net_type VARCHAR(32),
    file_type VARCHAR(32),
    ftp_id VARCHAR(32),
    execute_state VARCHAR(32),
    tactics_flag INT,
    get_in_station_time VARCHAR(32),
    day_down_time_start1 VARCHAR(32),
    day_down_time_end1 VARCHAR(32),
    day_down_time_start2 VARCHAR(32),
    day_down_time_end2 VARCHAR(32),
    appoint_date_start VARCHAR(32),
    appoint_date_end VARCHAR(32),
    start_time VARCHAR(32),
    end_time VARCHAR(32),
    create_time VARCHAR(32),
    update_time VARCHAR(32)
);
