/*
 * Builds the server GET request "retrieveparentstudentsalesrecord" for a center and session key,
 * sending the students' keys joined with commas as "studentkey" plus a "productcode" value. The
 * shorter constructor asks for "All" products. The longer one runs it first, then puts
 * "productcode" again with the given products' codes, so codes A1 and B2 give "A1,B2".
 */
package hk.com.solderia.iparent.sales.communications;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.ProductRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;

import java.util.List;

public class RetrieveParentStudentSalesRecordRequest extends ServerGetRequest {


	public RetrieveParentStudentSalesRecordRequest(CenterRecord centerRecord, String sessionkey, List<ParentStudentRecord> parentStudentList) {
		super("retrieveparentstudentsalesrecord", centerRecord, sessionkey);
		// Stream.ofNullable turns a null list into an empty stream, so a null list gives an empty
		// key string rather than an exception.
		put("studentkey", Stream.ofNullable(parentStudentList).map(ParentStudentRecord::getStudentkey).collect(Collectors.joining(",")));
		put("productcode", "All");

	}

	public RetrieveParentStudentSalesRecordRequest(CenterRecord centerRecord, String sessionkey, List<ParentStudentRecord> parentStudentList,
	                                               List<ProductRecord> productCode) {
		this(centerRecord, sessionkey, parentStudentList);
		put("productcode", Stream.ofNullable(productCode).map(ProductRecord::getCode).collect(Collectors.joining(",")));
	}
}
