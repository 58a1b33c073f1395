-- Tables (<name>_t) and views (<name>_v) that the jobs read and write.
-- New objectids of every table: numbers, stored as their decimal strings.
CREATE SEQUENCE objectid_seq;
CREATE TABLE accountingcompany_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	code VARCHAR(40), name VARCHAR(200), jurisdictiontype VARCHAR(10));
CREATE TABLE currency_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	code VARCHAR(3), decimals INT);
CREATE TABLE bankaccount_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	oidcompany VARCHAR(40), note VARCHAR(400), iban VARCHAR(34), swift VARCHAR(20), banksortingcode VARCHAR(20),
	cucnumber VARCHAR(20), bankaccountnumber VARCHAR(40), oidcurrency VARCHAR(40), oidnominalaccount VARCHAR(40));
CREATE TABLE financepaymentsession_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	sessiontype VARCHAR(20), oidcompany VARCHAR(40), name VARCHAR(200), executedate TIMESTAMP, oidbankaccount VARCHAR(40),
	generatesepa BOOLEAN, reversefactoring BOOLEAN, paid BOOLEAN, directdebit BOOLEAN, paymentperduedate BOOLEAN,
	creationdate TIMESTAMP, splitectransfer BOOLEAN);
CREATE TABLE financepayment_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	oidsession VARCHAR(40), oidgeneratepayment VARCHAR(40), sequencenumber INT, paymenttype VARCHAR(20), oidbankaccount VARCHAR(40),
	exportpayment BOOLEAN, sepapayment BOOLEAN, modeofpayment VARCHAR(20), executedate TIMESTAMP, oidcurrency VARCHAR(40),
	amount DECIMAL(18,2),
	recipientname VARCHAR(200), street VARCHAR(200), postalcode VARCHAR(20), town VARCHAR(200),
	countrycode VARCHAR(3), iban VARCHAR(34), swift VARCHAR(20), remittanceinformation VARCHAR(400),
	deviatingowner VARCHAR(200), banksortingcode VARCHAR(20), bankaccountnumber VARCHAR(40),
	bankname VARCHAR(200), bankcountry VARCHAR(3), eustandard BOOLEAN, oidpersonalaccount VARCHAR(40),
	splitpayment BOOLEAN, splitpaymentbasevatamount DECIMAL(18,2), ledgertype INT, oidnominalaccount VARCHAR(40),
	referencenumber VARCHAR(40));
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
	locale VARCHAR(40));
CREATE TABLE resourcetext_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	listname VARCHAR(100), oidlanguage VARCHAR(40), textindex INT, text VARCHAR(2000));
CREATE TABLE printservice_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40));
CREATE TABLE printservicedata_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	oidprintservice VARCHAR(40), modelkey VARCHAR(100), rownumber INT, parentrownumber INT, name VARCHAR(100), datavalue VARCHAR(2000));
CREATE TABLE fatransaction_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), oidfixedasset VARCHAR(255), oiddeprearea VARCHAR(255), referencenumber VARCHAR(255), sequencenumber VARCHAR(255), ordernumber VARCHAR(255), oidassetaccount VARCHAR(255), postingtext VARCHAR(255), oidquantityunit VARCHAR(255), oidpersonalaccount VARCHAR(255), oidfinancialyear VARCHAR(255), oiddepremethod VARCHAR(255), note VARCHAR(255), ac0 VARCHAR(255), ac1 VARCHAR(255), ac2 VARCHAR(255), ac3 VARCHAR(255), ac4 VARCHAR(255), ac5 VARCHAR(255), ac6 VARCHAR(255), ac7 VARCHAR(255), ac8 VARCHAR(255), ac9 VARCHAR(255), oidfatransffrom VARCHAR(255), oidfatransfto VARCHAR(255), derivation VARCHAR(255), oidassetaccountold VARCHAR(255), oidassetgroupold VARCHAR(255), oidassetgroup VARCHAR(255), oidvalaccdeprold VARCHAR(255), oidvalaccdepr VARCHAR(255), oidaccountgroupold VARCHAR(255), oidaccountgroup VARCHAR(255), oidcostcentre VARCHAR(255), oidcostcentreold VARCHAR(255), oidlocation VARCHAR(255), oidlocationold VARCHAR(255), oidaccounttransact VARCHAR(255), barcode VARCHAR(255), oidcompany VARCHAR(255), assetcodenew VARCHAR(255), assetcodeold VARCHAR(255), postingtextsummar VARCHAR(255), oidcorrtransaction VARCHAR(255), oiddeprmethodold VARCHAR(255), processingdate DATE, documentdate DATE, transactdate DATE, lastdeprdate DATE, comissioningdate DATE, transactnumber DECIMAL(25,6), quantity DECIMAL(25,6), amount DECIMAL(25,6), depreamount DECIMAL(25,6), specdepreamount DECIMAL(25,6), grantamount DECIMAL(25,6), partdispospercent DECIMAL(25,6), reserveamount DECIMAL(25,6), salesamount DECIMAL(25,6), netbookvalbeginfy DECIMAL(25,6), accumdepr DECIMAL(25,6), accumdeprcancel DECIMAL(25,6), accumspecdepr DECIMAL(25,6), accumspecdeprcanc DECIMAL(25,6), incomeorexpense DECIMAL(25,6), incomeorexpcancel DECIMAL(25,6), amountnudepr_it DECIMAL(25,6), depresvaluenew DECIMAL(25,6), depresvalueold DECIMAL(25,6), transactenum INT, incperiodinmonth INT, reservcreationtype INT, determdispvaltype INT, automdeprectype INT, increaselifetype INT, writeupdownroctime INT, creditnoteproctime INT, transactiontype INT, nltransactiontype INT, processdisposals INT, processpartialdisp INT, lifeinmonth INT, reslifeinmonth INT, isbooked BOOLEAN, iscancelled BOOLEAN, iscancellation BOOLEAN, isquantityfortofa BOOLEAN, externalaudit BOOLEAN, withdisposaldepr BOOLEAN, showasaddition BOOLEAN, posttransaction BOOLEAN, createdbytransfer BOOLEAN);
CREATE TABLE transfatransact_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), oidfatransaction VARCHAR(255));
CREATE TABLE fixedasset_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), code VARCHAR(255), oidcompany VARCHAR(255), type INT, acquisitiondate DATE);
CREATE TABLE depreciationarea_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), code VARCHAR(255), oidcompany VARCHAR(255), landofdepreciation VARCHAR(255), belongstobalancesheet BOOLEAN, transferdatafin BOOLEAN, specialdep BOOLEAN, imputedinterest BOOLEAN, calculative BOOLEAN, validfrom DATE, sortnumber INT, stop BOOLEAN, depreciationfrequencies INT, average BOOLEAN, depbelowzero BOOLEAN, decplacesnetvalue INT, roundingdep BOOLEAN, specialreserve BOOLEAN, deprlimit DECIMAL(25,6), dispinyearofacqu BOOLEAN, addacquisitions BOOLEAN, note VARCHAR(255), dayexact BOOLEAN, analysiscodetransaction BOOLEAN, transfertransactionas INT, withcostcentres BOOLEAN, withcostunits BOOLEAN, postingsummation INT, savesingleentries BOOLEAN, transferdatacost BOOLEAN, cawithcostcentre BOOLEAN, cawithcostunit BOOLEAN, capostingsummation INT, casavesingleentries BOOLEAN, differingassetaccount BOOLEAN, retrocalculationafterchangecalcmeth BOOLEAN, transferfaunderconstruction BOOLEAN, calcremlifeforpostcapitalization BOOLEAN, analysiscodetransactionca BOOLEAN, deprtoresvaluefulldisposal BOOLEAN, restdepreciation BOOLEAN, oidcurrency VARCHAR(255), oidcodetabletransaction VARCHAR(255), oidcodetabletransactionca VARCHAR(255), oidaccdepreciation VARCHAR(40), oidacccurrentvaldepr VARCHAR(40), oidaccincretirement VARCHAR(40), oidaccspecialdepr VARCHAR(40), oidaccoffsetdepr VARCHAR(40), oidaccoffsetspecdepr VARCHAR(40), oidaccinterest VARCHAR(40), oidaccoffsetinterest VARCHAR(40), oidaccprofspecialres VARCHAR(40), oidaccexpspecialres VARCHAR(40), oidaccexpretirement VARCHAR(40), oidaccappreciation VARCHAR(40), oidaccspecialres VARCHAR(40), oidaccexpretirementic VARCHAR(40), oidaccincretirementic VARCHAR(40), oidaccnotuseddeprit VARCHAR(40), oidaccoffsetnotuseddeprit VARCHAR(40), completeretirement INT, partialretirement INT);
CREATE TABLE fafinancialyear_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), code VARCHAR(255), oidcompany VARCHAR(255), validfrom DATE, validuntil DATE);
CREATE TABLE calcmethod_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), code VARCHAR(255), depreciationtype INT);
CREATE TABLE accountgroup_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), code VARCHAR(255), oidcompany VARCHAR(255));
CREATE TABLE falocation_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), code VARCHAR(255), oidcompany VARCHAR(255));
CREATE TABLE assetaccountingsetup_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), oidcompany VARCHAR(255), note VARCHAR(255), validfrom DATE);
ALTER TABLE accountingcompany_t ADD COLUMN ectaxnumber VARCHAR(40);
CREATE TABLE personalaccount_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), code VARCHAR(255), oidcompany VARCHAR(255));
CREATE TABLE costcentrebase_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), code VARCHAR(255),
	oidcompany VARCHAR(40), validfrom TIMESTAMP, validuntil TIMESTAMP);
CREATE TABLE quantityunit_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), code VARCHAR(255));
CREATE TABLE costingcompany_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	code VARCHAR(200), oiddefaultlanguage VARCHAR(200), unitgrouporder INT, unitorder INT);
CREATE TABLE costinghierarchy_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	oidcompany VARCHAR(200), code VARCHAR(200), hierarchytype INT, isdefault BOOLEAN);
CREATE TABLE costinggroup_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	oidcompany VARCHAR(200), oidhierarchy VARCHAR(200), code VARCHAR(200), hierarchytype INT, positioningroup INT, modifiedbytransfer BOOLEAN, addedattheendorbycode BOOLEAN);
CREATE TABLE costunit_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	oidcompany VARCHAR(200), code VARCHAR(200), shortname VARCHAR(200), validfrom TIMESTAMP, validuntil TIMESTAMP, lastchangedate TIMESTAMP, costunittype INT, costunitstate INT, quantityunit VARCHAR(200), oidcustomer VARCHAR(200), advisoropening VARCHAR(200), advisorlastchange VARCHAR(200), note VARCHAR(200), extordernumber VARCHAR(200), oidordernotype VARCHAR(200), work VARCHAR(200), partnumber VARCHAR(200), factoryorderhierar VARCHAR(200), closingtype INT, reorgdate TIMESTAMP, startdate TIMESTAMP, enddate TIMESTAMP, deliverystoredate TIMESTAMP, oidclosingcostcentre VARCHAR(200), oidclosingcostunit VARCHAR(200), oiddebitcosttype VARCHAR(200), oidcreditcosttype VARCHAR(200), oidactivatecostcentre VARCHAR(200), positioningroupattheend INT, ispositonattheend BOOLEAN, iscreatedbytransfer BOOLEAN);
CREATE TABLE costunitrelation_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	oidgroup VARCHAR(200), oidcostunit VARCHAR(200), position INT);
CREATE TABLE costtypebase_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	oidcompany VARCHAR(200), code VARCHAR(200), subcode VARCHAR(200));
CREATE TABLE korecustomer_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	oidcompany VARCHAR(200), code VARCHAR(200));
CREATE TABLE ordernotypes_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	code VARCHAR(200));
CREATE TABLE costunitanalysiscode_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	oidcostunit VARCHAR(200), codeindex INT, codevalue VARCHAR(200));
CREATE TABLE analysiscodepreset_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	oidowner VARCHAR(200), analysiscode VARCHAR(200), presetvalue VARCHAR(200), active BOOLEAN);
ALTER TABLE accountingcompany_t ADD COLUMN shortname VARCHAR(40);
ALTER TABLE accountingcompany_t ADD COLUMN oidbasecurrency VARCHAR(40);
CREATE TABLE financialyear_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	oidcompany VARCHAR(40), code VARCHAR(40), validfrom TIMESTAMP, validuntil TIMESTAMP);
CREATE TABLE financialperiod_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	oidfinancialyear VARCHAR(40), validfrom TIMESTAMP, validuntil TIMESTAMP, isendperiod BOOLEAN);
CREATE TABLE nomledgeritem_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	code VARCHAR(40), description VARCHAR(200), nlcategory VARCHAR(40), analysiscode VARCHAR(40), oidchartofaccounts VARCHAR(40));
CREATE TABLE nlaccountcompanysetting_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	oidcompany VARCHAR(40), oidnomledgeritem VARCHAR(40), shortname VARCHAR(40), postingblocked BOOLEAN, oidtaxcodeaccount VARCHAR(40));
CREATE TABLE nlaccountbalance_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	oidnlaccountcompset VARCHAR(40), oidfinancialyear VARCHAR(40), periodend TIMESTAMP, debitamount DECIMAL(19,4), creditamount DECIMAL(19,4));
CREATE TABLE nlaccountopenitem_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	oidnlaccountcompset VARCHAR(40), oidfinancialyear VARCHAR(40), referencenumber VARCHAR(40), sequencenumber VARCHAR(40),
	documentdate TIMESTAMP, transactiondate TIMESTAMP, duedate TIMESTAMP, transactiontype VARCHAR(20), isremainder BOOLEAN,
	isdebit BOOLEAN, iscarriedforward BOOLEAN, oidcurrency VARCHAR(40), baseoriginalamount DECIMAL(19,4),
	originalamount DECIMAL(19,4), processid VARCHAR(40), note VARCHAR(200));
CREATE TABLE nlaccountoiallocation_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	oidopenitem VARCHAR(40), allocationdate TIMESTAMP, baseamount DECIMAL(19,4), amount DECIMAL(19,4));
ALTER TABLE personalaccount_t ADD COLUMN name VARCHAR(200);
ALTER TABLE personalaccount_t ADD COLUMN accounttype INT;
ALTER TABLE personalaccount_t ADD COLUMN printassociation VARCHAR(40);
CREATE TABLE personalaccountopenitem_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	oidpersonalaccount VARCHAR(40), oidfinancialyear VARCHAR(40), transactiondate TIMESTAMP, isdebit BOOLEAN,
	baseamount DECIMAL(19,4), oidcurrency VARCHAR(40), amount DECIMAL(19,4));
CREATE TABLE faseqnosetup_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), oiddeprarea VARCHAR(255), application INT, oidfafinancialyear VARCHAR(255), fromnumber VARCHAR(255), tonumber VARCHAR(255));
CREATE TABLE analysiscodetable_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), code VARCHAR(255));
CREATE TABLE fafinancialperiod_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), oidfinancialyear VARCHAR(255), periodnumber INT, validfrom DATE, validuntil DATE);
CREATE TABLE fafinancialperioddetail_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), oidfinancialperiod VARCHAR(255), oiddepreciationarea VARCHAR(255), deprareaclosed BOOLEAN, deprareadepreciated BOOLEAN);
CREATE TABLE performanceunits_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), oidfixedasset VARCHAR(255), oiddeprarea VARCHAR(255), oidfinancialyear VARCHAR(255), text VARCHAR(255), units DECIMAL(25,6));
CREATE TABLE periodunits_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), oidperformanceunits VARCHAR(255), periodnumber INT, units DECIMAL(25,6));
CREATE TABLE fixedassethistory_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), oidfixedasset VARCHAR(255), validfrom DATE);
CREATE TABLE fixedassetareahistory_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), oidfixedassethistory VARCHAR(255), oidfixedasset VARCHAR(255), oidfixedassetarea VARCHAR(255), oiddeprarea VARCHAR(255), netbookvalue DECIMAL(25,6));
CREATE TABLE fatransseqno_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), oidcompany VARCHAR(40), lastnumber BIGINT);
CREATE TABLE localizedstring_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), oidowner VARCHAR(40), property VARCHAR(40), oidlanguage VARCHAR(40), text VARCHAR(400));
CREATE TABLE fixedassetarea_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), oidfixedasset VARCHAR(255), oiddeprarea VARCHAR(255), oidaccountgroup VARCHAR(255), status INT, depreciationstart INT, isfulldisposed BOOLEAN, depbelowzero BOOLEAN, depreciationplanit BOOLEAN, fasplitdepraccounts BOOLEAN, deprstartdate DATE, lastdeprdate DATE, processingdate DATE, retirementdate DATE, specdeprstartdate DATE, lastinterestcalcdate DATE, residuallifeinmonth INT, resperiodinyears INT, resperiodinmonth INT, periodinyears INT, periodinmonth INT, type INT, usefulllifeindays INT, reslifeindays INT, oiddepreciationmethod VARCHAR(255), oidspecdepreciationmethod VARCHAR(255), oidimputedinterestmethod VARCHAR(255), oidcompany VARCHAR(255), referenztoavusefulllifetable VARCHAR(255), specdepreciationpercent DECIMAL(25,6), imputedinterestpercent DECIMAL(25,6), accumdeprvalue DECIMAL(25,6), acquisitionvalue DECIMAL(25,6), historicalacquisitionvalue DECIMAL(25,6), netbookvalue DECIMAL(25,6), replacementvalue DECIMAL(25,6), replacementindex DECIMAL(25,6), perfinunits DECIMAL(25,6), residualunits DECIMAL(25,6), taxacquisitionvaluepl DECIMAL(25,6), depreciationpercent DECIMAL(25,6), shiftfactor DECIMAL(25,6), depresvalue DECIMAL(25,6));
CREATE TABLE deprareacalcmethod_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), oiddeprarea VARCHAR(40), oidcalcmethod VARCHAR(40));
CREATE TABLE batch_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	name VARCHAR(200), creatorcode VARCHAR(200), creationdate TIMESTAMP);
CREATE TABLE globalfinaljournal_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	oidcompany VARCHAR(200), oidfinancialyear VARCHAR(200), oidfinancialperiod VARCHAR(200), startdebit DECIMAL(20,6), startcredit DECIMAL(20,6), firstjournalrownumber BIGINT, firstpagenumber INT, lastpagenumber INT);
CREATE TABLE actcostingsplit_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	oidactcosting VARCHAR(200), costcentrecode VARCHAR(200), costunitcode VARCHAR(200), amount DECIMAL(20,6));
CREATE TABLE oiallocation_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	oidnlentry VARCHAR(200), referencenumber VARCHAR(200), documentdate TIMESTAMP, amount DECIMAL(20,6));
CREATE TABLE nlacctransact_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	oidcompany VARCHAR(200), oidfinancialyear VARCHAR(200), financialyearcode VARCHAR(200), oidglobalfinaljournal VARCHAR(200), transactionstate VARCHAR(200), transactiondate TIMESTAMP, documentdate TIMESTAMP, deliverydate TIMESTAMP, creationdate TIMESTAMP, referencenumber VARCHAR(200), sequencenumber VARCHAR(200), transactiontype VARCHAR(200), jourtransactgroup INT, journalrownumber BIGINT, journalnumber VARCHAR(200), journalno VARCHAR(200), globaljournalnumber DECIMAL(20,6), taxregisternumber VARCHAR(200), accountcode VARCHAR(200), contraaccount VARCHAR(200), controlaccount VARCHAR(200), shortname VARCHAR(200), name VARCHAR(200), name1 VARCHAR(200), accountgroupcode VARCHAR(200), accountgroupshortname VARCHAR(200), accountgroupname VARCHAR(200), taxcode VARCHAR(200), isdebit BOOLEAN, baseamount DECIMAL(20,6), foreigncurrencycode VARCHAR(200), foreignamount DECIMAL(20,6), conversionrate DECIMAL(20,6), note VARCHAR(200), description VARCHAR(200), creatorid VARCHAR(200), oidactcosting VARCHAR(200), oidnlentry VARCHAR(200), oidtransaction VARCHAR(200), oidpersonalacc VARCHAR(200));
ALTER TABLE accountingcompany_t ADD COLUMN uktaxnumber VARCHAR(40);
ALTER TABLE accountingcompany_t ADD COLUMN companynumber VARCHAR(40);
ALTER TABLE accountingcompany_t ADD COLUMN street VARCHAR(200);
ALTER TABLE accountingcompany_t ADD COLUMN postalcode VARCHAR(20);
ALTER TABLE accountingcompany_t ADD COLUMN town VARCHAR(200);
ALTER TABLE financialyear_t ADD COLUMN yearenddate TIMESTAMP;
ALTER TABLE financialyear_t ADD COLUMN calendaryear VARCHAR(10);
ALTER TABLE personalaccount_t ADD COLUMN shortaddress VARCHAR(40);
ALTER TABLE personalaccount_t ADD COLUMN ectaxnumber VARCHAR(40);
ALTER TABLE personalaccountopenitem_t ADD COLUMN referencenumber VARCHAR(40);
ALTER TABLE personalaccountopenitem_t ADD COLUMN ksefnumber VARCHAR(100);
CREATE TABLE generatepaymentremittance_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40),
	oidpayment VARCHAR(40), sequencenumber INT, oidopenitem VARCHAR(40));
CREATE TABLE depreciationplanit_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), oidfixedassetarea VARCHAR(255), yearofuse INT, depreciationpercent DECIMAL(25,6));
ALTER TABLE accountingcompany_t ADD COLUMN oiddefaultlanguage VARCHAR(40);
ALTER TABLE accountgroup_t ADD COLUMN oiddepreciationarea VARCHAR(40);
ALTER TABLE accountgroup_t ADD COLUMN oidaccspecialdepr VARCHAR(40);
ALTER TABLE accountgroup_t ADD COLUMN oidaccoffsetspecdepr VARCHAR(40);
ALTER TABLE accountgroup_t ADD COLUMN oidaccinterest VARCHAR(40);
ALTER TABLE accountgroup_t ADD COLUMN oidaccoffsetinterest VARCHAR(40);
CREATE TABLE faperson_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), oidaccountcompany VARCHAR(255), code VARCHAR(255));
CREATE TABLE faproject_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), oidaccountcompany VARCHAR(255), code VARCHAR(255));
CREATE TABLE assetinsurance_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), oidaccountcompany VARCHAR(255), code VARCHAR(255));
CREATE TABLE facostcentre_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), oidfixedasset VARCHAR(255), oidcostcentrebase VARCHAR(255), share DECIMAL(25,6));
CREATE TABLE fainsurance_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), oidfixedasset VARCHAR(255), oidinsurance VARCHAR(255), insuranceindex DECIMAL(25,6), baseyear INT, increase DECIMAL(25,6), type INT, startdate DATE, enddate DATE, insurancebasevalue DECIMAL(25,6), insurancemanualvalue DECIMAL(25,6), insurancevalue DECIMAL(25,6));
ALTER TABLE fixedasset_t ADD COLUMN assetname VARCHAR(255);
ALTER TABLE fixedasset_t ADD COLUMN note VARCHAR(255);
ALTER TABLE fixedasset_t ADD COLUMN oidparent VARCHAR(255);
ALTER TABLE fixedasset_t ADD COLUMN assettype INT;
ALTER TABLE fixedasset_t ADD COLUMN commissioningdate DATE;
ALTER TABLE fixedasset_t ADD COLUMN datelabelprinted DATE;
ALTER TABLE fixedasset_t ADD COLUMN disposaldate DATE;
ALTER TABLE fixedasset_t ADD COLUMN inventorydate DATE;
ALTER TABLE fixedasset_t ADD COLUMN derivation VARCHAR(255);
ALTER TABLE fixedasset_t ADD COLUMN inventoryflag BOOLEAN;
ALTER TABLE fixedasset_t ADD COLUMN inventorynumber VARCHAR(255);
ALTER TABLE fixedasset_t ADD COLUMN inventorystate INT;
ALTER TABLE fixedasset_t ADD COLUMN quantity DECIMAL(25,6);
ALTER TABLE fixedasset_t ADD COLUMN roomnumber VARCHAR(255);
ALTER TABLE fixedasset_t ADD COLUMN serialnumber VARCHAR(255);
ALTER TABLE fixedasset_t ADD COLUMN mainsubasset INT;
ALTER TABLE fixedasset_t ADD COLUMN oidmainasset VARCHAR(255);
ALTER TABLE fixedasset_t ADD COLUMN oidquantityunit VARCHAR(255);
ALTER TABLE fixedasset_t ADD COLUMN oidassetaccount VARCHAR(255);
ALTER TABLE fixedasset_t ADD COLUMN oidnewaddoffsetaccount VARCHAR(255);
ALTER TABLE fixedasset_t ADD COLUMN oiddisposaloffsetaccount VARCHAR(255);
ALTER TABLE fixedasset_t ADD COLUMN oidaccvaluationdepreciation VARCHAR(255);
ALTER TABLE fixedasset_t ADD COLUMN oidaccvaluationspecdepreciation VARCHAR(255);
ALTER TABLE fixedasset_t ADD COLUMN oidproject VARCHAR(255);
ALTER TABLE fixedasset_t ADD COLUMN oidperson VARCHAR(255);
ALTER TABLE fixedasset_t ADD COLUMN oidlocation VARCHAR(255);
ALTER TABLE fixedasset_t ADD COLUMN oidcostunit VARCHAR(255);
ALTER TABLE fixedasset_t ADD COLUMN validfromdate DATE;
ALTER TABLE fixedasset_t ADD COLUMN validtodate DATE;
ALTER TABLE fixedasset_t ADD COLUMN oidsupplieraccount VARCHAR(255);
ALTER TABLE fixedasset_t ADD COLUMN oidcostcentrebase VARCHAR(255);
ALTER TABLE assetaccountingsetup_t ADD COLUMN oidnominalledger VARCHAR(255);
ALTER TABLE assetaccountingsetup_t ADD COLUMN isnewaddingoffsetacc BOOLEAN;
ALTER TABLE assetaccountingsetup_t ADD COLUMN isdisposaloffsetacc BOOLEAN;
ALTER TABLE assetaccountingsetup_t ADD COLUMN checkcostcentre BOOLEAN;
ALTER TABLE costingcompany_t ADD COLUMN oidconsolidationcompany VARCHAR(40);
CREATE TABLE faanalysiscode_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), oidfixedasset VARCHAR(40), codeindex INT, code VARCHAR(40));
CREATE TABLE fasupplier_t (objectid VARCHAR(40) PRIMARY KEY, objectts TIMESTAMP, version INT, lastuserid VARCHAR(40), oidfixedasset VARCHAR(40), position INT, oidpersonalaccount VARCHAR(40));
