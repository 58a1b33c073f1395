-- Tables (<name>_t) and views (<name>_v) that the jobs read and write.
CREATE TABLE accountingcompany_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	code VARCHAR(40), name VARCHAR(200), jurisdictiontype VARCHAR(10));
CREATE TABLE currency_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	code VARCHAR(3), decimals INT);
CREATE TABLE bankaccount_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	oidcompany VARCHAR(40), code VARCHAR(40), note VARCHAR(400), iban VARCHAR(34), banksortingcode VARCHAR(20));
CREATE TABLE financepaymentsession_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	sessiontype VARCHAR(20), oidcompany VARCHAR(40), name VARCHAR(200), executedate TIMESTAMP, oidbankaccount VARCHAR(40),
	generatesepa BOOLEAN, reversefactoring BOOLEAN, paid BOOLEAN, directdebit BOOLEAN, paymentperduedate BOOLEAN);
CREATE TABLE financepayment_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	oidsession VARCHAR(40), oidgeneratepayment VARCHAR(40), sequencenumber INT, paymenttype VARCHAR(20), oidbankaccount VARCHAR(40),
	exportpayment BOOLEAN, sepapayment BOOLEAN, modeofpayment VARCHAR(20), executedate TIMESTAMP, oidcurrency VARCHAR(40),
	amount DECIMAL(18,2));
