-- Tables (<name>_t) and views (<name>_v) that the jobs read and write.
CREATE TABLE accountingcompany_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	code VARCHAR(40), name VARCHAR(200), jurisdictiontype VARCHAR(10));
