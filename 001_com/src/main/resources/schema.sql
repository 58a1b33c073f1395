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
CREATE TABLE vatreturnce_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	oidcompany VARCHAR(40), calendaryear INT, yearperiod INT, reportfrequency INT, note VARCHAR(2000), iscorrection BOOLEAN,
	periodfrom TIMESTAMP, perioduntil TIMESTAMP, cooperator VARCHAR(200), isavoidance BOOLEAN, ischarging BOOLEAN,
	repaymentnote VARCHAR(2000), sendinvoicecopies BOOLEAN, isconsolidated BOOLEAN, isannual BOOLEAN);
CREATE TABLE vatreturnentryce_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	oidvatreturn VARCHAR(40), oidtaxassignmentnumber VARCHAR(40), netamount DECIMAL(19,2), tax DECIMAL(19,2),
	taxvariance DECIMAL(19,2), subtractnetamount DECIMAL(19,2), oidannualentry VARCHAR(40));
CREATE TABLE taxassignmentnumber_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	line VARCHAR(20), position VARCHAR(20));
CREATE TABLE language_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	code VARCHAR(40), locale VARCHAR(40));
CREATE TABLE resourcetext_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	listname VARCHAR(100), oidlanguage VARCHAR(40), textindex INT, text VARCHAR(2000));
CREATE TABLE printservice_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	code VARCHAR(40));
CREATE TABLE printservicedata_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	oidprintservice VARCHAR(40), modelkey VARCHAR(100), rownumber INT, parentrownumber INT, name VARCHAR(100), datavalue VARCHAR(2000));
