/*
 * Shows payments as RecyclerView rows with id, amount, description, status code and a
 * Persian-calendar date and time. onBindViewHolder fills a cached row from payments and picks one
 * status indicator from the payment status. A tap on the status text hands the row position to
 * clickableList. changeData replaces the whole list and rebinds every row.
 */
package org.selleza.mobapp.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import java.text.SimpleDateFormat
import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.Payment
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.dateUtil.DateFactory

class PaymentsRvAdapter(
    var payments: ArrayList<Payment>,
    val clickableList: IClickableList
) : RecyclerView.Adapter<PaymentsRvAdapter.ViewHolder>() {

    /**
     * Looks up the row's views once, when the row is inflated, so each rebind only sets their
     * contents.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val payDate: TextView = itemView.findViewById(R.id.payDate)
        val creditDebit: TextView = itemView.findViewById(R.id.creditDebit)
        val paymentDesc: TextView = itemView.findViewById(R.id.paymentDesc)
        val paymentStatus: TextView = itemView.findViewById(R.id.paymentStatus)
        val paymentJustInserted: TextView = itemView.findViewById(R.id.paymentJustInserted)
        val payId: TextView = itemView.findViewById(R.id.payId)
        val paymentSuccess: TextView = itemView.findViewById(R.id.paymentSuccess)
        val paymentBank: MaterialButton = itemView.findViewById(R.id.paymentBank)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rv_item_payment, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val paymentItem = payments[position]
        val context = holder.itemView.context

        // Passing through toInt() keeps any fractional part out of the text.
        holder.creditDebit.text = paymentItem.creditDebit.toInt().toString()
        // The id gets a trailing hash, so 42 reads 42#.
        holder.payId.text = paymentItem.payId.toString() + "#"
        // payDate feeds the Persian date text set below, where hours stay unpadded and minutes are
        // padded to two digits, so 9 h 5 min shows as 9:05.
        val payDate = paymentItem.payDate
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        holder.payDate.text = payDate.toLocaleString()
        holder.paymentDesc.text = paymentItem.paymentDesc
        holder.paymentStatus.text = paymentItem.paymentStatus.toString()

        // Persian date followed by the time of day
        holder.payDate.text =
            DateFactory.greDateToPersian(context, payDate).toAlphaForm() + "\u060c " + payDate.hours + ":" + payDate.minutes.toString().padStart(2, '0')

        // Each listed status shows one of the three indicators and hides the other two.
        // Sent-to-bank and returned-from-bank both show the bank button. Hiding happens explicitly
        // because a recycled holder may still show an earlier row's indicator.
        when (paymentItem.paymentStatus) {
            IConst.PAYMENT_JUST_INSERTED -> {
                holder.paymentJustInserted.visibility = View.VISIBLE
                holder.paymentBank.visibility = View.GONE
                holder.paymentSuccess.visibility = View.GONE
            }
            IConst.PAYMENT_SENT_TO_BANK -> {
                holder.paymentBank.visibility = View.VISIBLE
                holder.paymentJustInserted.visibility = View.GONE
                holder.paymentSuccess.visibility = View.GONE
            }
            IConst.PAYMENT_RETURN_FROM_BANK -> {
                holder.paymentBank.visibility = View.VISIBLE
                holder.paymentJustInserted.visibility = View.GONE
                holder.paymentSuccess.visibility = View.GONE
            }
            IConst.PAYMENT_SUCCESS -> {
                holder.paymentSuccess.visibility = View.VISIBLE
                holder.paymentBank.visibility = View.GONE
                holder.paymentJustInserted.visibility = View.GONE
            }
        }

        holder.paymentStatus.setOnClickListener {
            clickableList.onItemClick(position)
        }
    }

    override fun getItemCount() = payments.size

    /**
     * Keeps the given list itself, and notifyDataSetChanged rebinds every visible row because no
     * finer change is reported.
     */
    fun changeData(payments: ArrayList<Payment>) {
        this.payments = payments
        notifyDataSetChanged()
    }
}
