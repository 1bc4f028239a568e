/*
 * Carries a student's point data in one object: the expiry point entry, the current balance, the
 * point history and the available rewards. It offers getters only, and toString lists all four
 * fields.
 */
package hk.com.solderia.iparent.pointandrewards.communications.response;

import hk.com.solderia.iparent.pointandrewards.data.ExpiryPoint;
import hk.com.solderia.iparent.pointandrewards.data.PointRecord;
import hk.com.solderia.iparent.pointandrewards.data.Reward;

import java.util.List;

public class RetrieveStudentPointAndRewardResponse {
    private ExpiryPoint expiryPoint;
    /**
     * The balance is a float, like the balance field in the redeem dialog.
     */
    private float pointBalance;
    private List<PointRecord> pointRecords;
    private List<Reward> rewardList;

    public ExpiryPoint getExpiryPoint() {
        return expiryPoint;
    }

    public float getPointBalance() {
        return pointBalance;
    }

    public List<PointRecord> getPointRecords() {
        return pointRecords;
    }

    public List<Reward> getRewardList() {
        return rewardList;
    }

    @Override
    public String toString() {
        return "RetrieveStudentPointAndReward[expiryPoint=" + expiryPoint + ", pointBalance=" + pointBalance + ", pointRecords=" + pointRecords + ", rewardList=" + rewardList + "]";
    }
}
