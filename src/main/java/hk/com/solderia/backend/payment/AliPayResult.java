/*
 * Copies the three values out of the map once, in the constructor, into final fields, so later
 * changes to the map do not reach this object. A null map leaves all three fields null. isSuccess
 * then returns false, because it calls equals on the literal and not on the field.
 */
package hk.com.solderia.backend.payment;

import java.util.Map;

/**
 * The result map of the Alipay SDK's PayTask.payV2: resultStatus "9000" means paid.
 */
public class AliPayResult {

    private final String resultStatus;
    private final String result;
    private final String memo;

    public AliPayResult(Map<String, String> rawResult) {
        this.resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        this.result = rawResult == null ? null : rawResult.get("result");
        this.memo = rawResult == null ? null : rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    public boolean isSuccess() {
        return "9000".equals(resultStatus);
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
