package com.meta.box.ui.mgs.message

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meta.box.data.model.mgs.TorriTor
import com.meta.box.databinding.ItemTorriTorBinding

/** The room chat of the message panel: one line a message, "sender：text" when the sender is known. */
class MgsMessageAdapter : RecyclerView.Adapter<MgsMessageAdapter.Holder>() {
    val messages = ArrayList<TorriTor>()

    class Holder(val binding: ItemTorriTorBinding) : RecyclerView.ViewHolder(binding.root)

    fun add(message: TorriTor) {
        messages.add(message)
        notifyItemInserted(messages.size - 1)
    }

    fun setAll(list: List<TorriTor>) {
        messages.clear()
        messages.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemTorriTorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val message = messages[position]
        val name = message.torriTorExtra?.imUser?.name
        holder.binding.tvMgsContent.text = if (name.isNullOrEmpty()) message.content else "$name：${message.content}"
    }
}
